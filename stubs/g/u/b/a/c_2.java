package g.u.b.a;

/**
 * Stand-in for the HMS task library's failure listener (kept under its obfuscated name): called
 * with the task's exception.
 */
public interface c_2 {
    void a(Exception e);
}
