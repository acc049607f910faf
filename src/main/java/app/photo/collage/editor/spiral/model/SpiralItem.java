package app.photo.collage.editor.spiral.model;

/**
 * One spiral pattern: a thumb and two layers around the cut-out person, each an image key
 * (app.resources.SkyResources): the first is drawn behind the person, the second in front.
 */
public class SpiralItem {
    private final String thumb;
    private final String firstUrl;
    private final String secondUrl;

    public SpiralItem(String thumb, String firstUrl, String secondUrl) {
        this.thumb = thumb;
        this.firstUrl = firstUrl;
        this.secondUrl = secondUrl;
    }

    public String getThumb() {
        return thumb;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    public String getSecondUrl() {
        return secondUrl;
    }
}
