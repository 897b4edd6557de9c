package app.model;

import org.json.JSONArray;

public class VideoRequest {

    public String title = null;
    public int width,height;
    public String url;
    public JSONArray timeline,layers;

    /**
     * Argument order is height before width, unlike the field order; title is not stored and stays
     * null.
     */
    public VideoRequest(String title,int height,int width,String url,JSONArray timeline,JSONArray layers){
        this.width = width;
        this.height = height;
        this.url = url;
        this.timeline = timeline;
        this.layers = layers;
    }
}
