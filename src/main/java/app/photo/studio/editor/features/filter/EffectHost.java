package app.photo.studio.editor.features.filter;

/** Holds the callback of the filter preview list. */
public final class EffectHost {

    private EffectHost() {
    }

    public interface EffectListener {
        void onFilterSelected(String filter);
    }
}
