/*
 * Retrofit declarations of two POST calls whose arguments travel as url query parameters rather
 * than a body; the converter maps each reply onto its response type.
 */
package app.maker.main.data;

import app.model.CategoryResponse;
import app.model.TemplateResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @POST("get-templates")
    Call<CategoryResponse> getVideos(@Query("sort_by") String sortBy);

    @POST("get-cat-templates")
    Call<TemplateResponse> getVideosByCategory(@Query("sort_by") String sortBy,
                                                    @Query("cat_id") String categoryId);
}
