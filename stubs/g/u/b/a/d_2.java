package g.u.b.a;

/**
 * Stand-in for the HMS task library's success listener (kept under its obfuscated name): called
 * with the task's result.
 */
public interface d_2<T> {
    void a(T result);
}
