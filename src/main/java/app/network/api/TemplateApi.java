package app.network.api;

import app.model.CategoryResponse;
import app.model.TemplateResponse;

import m.d_2;
import m.h0.o;
import m.h0.t;

/**
 * get-templates yields a CategoryResponse. get-cat-templates also takes cat_id and yields a
 * TemplateResponse.
 */
public interface TemplateApi {

    @o("get-templates")
    d_2<CategoryResponse> getTemplates(@t("sort_by") String str);

    @o("get-cat-templates")
    d_2<TemplateResponse> getCategoryTemplates(@t("sort_by") String str,
                                                    @t("cat_id") String str2);
}
