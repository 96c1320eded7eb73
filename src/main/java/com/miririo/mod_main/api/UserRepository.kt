/*
 * Retrofit service for the user info and message endpoints. Each call POSTs the map's entries as
 * form fields, and each reply is parsed by Gson into a BaseResponse. instance() caches one service
 * and builds a new one when the API host changes.
 */
package com.miririo.mod_main.api

import com.miririo.lib_repository.RepositoryModule
import com.miririo.mod_base.bean.BaseListBean
import com.miririo.mod_base.bean.PersonalInfoBean
import com.miririo.mod_base.http.error.BaseResponse
import com.miririo.mod_main.bean.MessageBean
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's API for the Mine tab and messages; every call takes the signed parameter map.
 */
interface UserRepository {
    @FormUrlEncoded
    @POST("user/info")
    suspend fun getPersonalInfo(@FieldMap map: HashMap<String, Any>): BaseResponse<PersonalInfoBean>

    @FormUrlEncoded
    @POST("message/list")
    suspend fun getMessageList(@FieldMap map: HashMap<String, Any>): BaseResponse<BaseListBean<MessageBean>>

    @FormUrlEncoded
    @POST("message/detail")
    suspend fun getMessageDetail(@FieldMap map: HashMap<String, Any>): BaseResponse<MessageBean>

    /**
     * Typed Any because the delete reply's data is not read into a bean.
     */
    @FormUrlEncoded
    @POST("message/delete")
    suspend fun deleteMessage(@FieldMap map: HashMap<String, Any>): BaseResponse<Any>

    companion object {
        // The cached service and the host it was built for; @Synchronized on instance() guards
        // both.
        private var instance: UserRepository? = null
        private var hostAPI = ""

        /**
         * The service on the API host that RepositoryModule was set going with.
         */
        @Synchronized
        fun instance(): UserRepository {
            if (instance == null || hostAPI != RepositoryModule.getHostAPI()) {
                hostAPI = RepositoryModule.getHostAPI()
                // Paths such as "user/info" resolve against the base URL; baseUrl throws
                // IllegalArgumentException when the host string has a path that does not end in
                // "/".
                instance = Retrofit.Builder().baseUrl(hostAPI).addConverterFactory(GsonConverterFactory.create())
                    .build().create(UserRepository::class.java)
            }
            // The block above sets instance whenever it was null, so !! does not fail here.
            return instance!!
        }
    }
}
