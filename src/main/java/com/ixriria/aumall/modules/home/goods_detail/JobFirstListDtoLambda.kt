/*
 * Reads the "jobFirstListDTO" serializable extra from the intent. The non-null cast throws when
 * the extra is missing or of another type.
 */
package com.ixriria.aumall.modules.home.goods_detail

import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO
import kotlin.jvm.internal.Lambda

internal class JobFirstListDtoLambda(private val activity: GoodsDetailNewsActivity) : Lambda<JobFirstListDTO>(0), Function0<JobFirstListDTO> {
    override fun invoke(): JobFirstListDTO {
        return activity.intent.getSerializableExtra("jobFirstListDTO") as JobFirstListDTO
    }
}
