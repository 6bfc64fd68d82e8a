/*
 * Describes one scheduled meal: its nutrition values, its week and day position, its ingredient
 * and method lists, and its labels, with JSON keys set by @Json names.
 */
package weight.watcher.backend.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MealScheduleDto(
    val id: Long,
    @Json(name = "preview_image") val previewImageUrl: String,
    @Json(name = "time_min") val cookingTime: Int,
    @Json(name = "fats") val fats: Int,
    @Json(name = "proteins") val proteins: Int,
    @Json(name = "carbohydrates") val carbohydrates: Int,
    @Json(name = "kcal") val kcal: Int,
    @Json(name = "week") val week: Int,
    @Json(name = "day") val day: Int,
    val name: String,
    @Json(name = "ingredients_details") val ingredients: List<String>,
    @Json(name = "cooking_method") val method: List<String>,
    @Json(name = "meal_type_name") val type: String,
    @Json(name = "complexity") val complexity: String,
    @Json(name = "short_meal_type_name") val shortMealType: String,
    val tags: List<String>,
) {
    /**
     * Replaces every "/meals/" segment with "/cutted/"; for example, img/meals/a.jpg becomes
     * img/cutted/a.jpg, and a URL without that segment is returned unchanged.
     */
    val cuttedPreviewUrl: String get() = previewImageUrl.replace("/meals/", "/cutted/")
}
