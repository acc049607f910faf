package app.editor.model;

import java.util.ArrayList;

/**
 * One sticker, tattoo or light-ray pack: its name (the zip and folder name on the pack server),
 * its source (the preview key or pack name it was listed with) and the files of its images once
 * downloaded.
 */
public class StickerItem {
    private final String name;
    private String source;
    private ArrayList<String> paths = new ArrayList<>();
    /** True while the pack still has to be downloaded: the page then shows the download button. */
    private boolean downloadRequired;
    private boolean downloaded;

    /** A listed pack with no files yet. */
    public StickerItem(String name, String source, boolean downloadRequired, boolean downloaded) {
        this.name = name;
        this.source = source;
        this.downloadRequired = downloadRequired;
        this.downloaded = downloaded;
    }

    /** A pack read from its downloaded folder. */
    public StickerItem(String name, ArrayList<String> paths, boolean downloadRequired, boolean downloaded) {
        this.name = name;
        this.paths = paths;
        this.downloadRequired = downloadRequired;
        this.downloaded = downloaded;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    /** The pagers' name for getPaths. */
    public ArrayList<String> getStickerList() {
        return paths;
    }

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }

    public boolean isDownloadRequired() {
        return downloadRequired;
    }

    public void setDownloadRequired(boolean downloadRequired) {
        this.downloadRequired = downloadRequired;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
