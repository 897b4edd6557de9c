/*
 * Template entry Gson builds from JSON, covering size, id, the hot and new flags, thumbnail,
 * title, video, creation time and zip fields, each matched by its SerializedName key. The field
 * initialisers supply defaults for keys the JSON omits (width 100, height 50, zip empty), because
 * Gson keeps the value set at construction when a key is missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TemplateItem implements Serializable {

    @SerializedName("height")
    private int height = 50;

    @SerializedName("id")
    private int id;

    @SerializedName("is_hot")
    private boolean hot;

    @SerializedName("is_new")
    private boolean fresh;

    @SerializedName("thumb_url")
    private String thumbUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("width")
    private int width = 100;

    /**
     * created is read into a long but has no getter.
     */
    @SerializedName("created")
    private long createdAt;

    @SerializedName("zip")
    private String zip = "";

    @SerializedName("zip_url")
    private String zipUrl;

    public int getHeight() {
        return this.height;
    }

    public int getId() {
        return this.id;
    }

    public boolean isHot() {
        return this.hot;
    }

    public boolean isFresh() {
        return this.fresh;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public int getWidth() {
        return this.width;
    }

    public String getZip() {
        return this.zip;
    }

    public String getZipUrl() {
        return this.zipUrl;
    }

}
