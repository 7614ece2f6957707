/*
 * Marker read by BaseResponseConverter: a method carrying it skips the BaseResponse envelope.
 * Runtime retention lets Retrofit see it by reflection.
 */
package com.lorsara.ru.network

@Retention(AnnotationRetention.RUNTIME)
@Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER
)
@MustBeDocumented
annotation class OtherResponses
