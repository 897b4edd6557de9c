/*
 * Category record Gson fills from the id, name and image_url keys; the unannotated public order
 * field maps by its own name, and only id and name have getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("id")
    private int id;

    public int order;

    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String imageUrl;

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

}
