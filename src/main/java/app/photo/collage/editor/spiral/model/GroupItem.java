package app.photo.collage.editor.spiral.model;

/** A group of spiral patterns, listed by its title. */
public class GroupItem {
    private final String title;

    public GroupItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
