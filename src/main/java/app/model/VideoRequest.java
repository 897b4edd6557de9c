package app.model;

import org.json.JSONArray;

public class VideoRequest {

    public String croppedUri = null;
    public int width,height;
    public String path;
    public JSONArray timeline,layers;

    /**
     * Argument order is height before width, unlike the field order; title is not stored, and
     * croppedUri stays null until the slot's image is cropped.
     */
    public VideoRequest(String title,int height,int width,String path,JSONArray timeline,JSONArray layers){
        this.width = width;
        this.height = height;
        this.path = path;
        this.timeline = timeline;
        this.layers = layers;
    }
}
