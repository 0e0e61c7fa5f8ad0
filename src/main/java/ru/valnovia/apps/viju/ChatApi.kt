/*
 * Retrofit declarations for the chat service. They cover registering a client, sending files,
 * adding fields, posting widget JSON, and reading one message by chat token and comment id. Each
 * method returns an unexecuted Call, so the caller chooses between execute and enqueue.
 */
package ru.valnovia.apps.viju

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ChatApi {
    /**
     * Multipart endpoints take ready-made parts, so the caller builds each part's name and body.
     */
    @Multipart
    @POST("v1/chat/setClient")
    fun setClient(@Part parts: List<MultipartBody.Part>): Call<ChatResponse?>?

    @POST("uapi/v1/addFieldsToChat")
    fun addFieldsToChat(@Body body: ChatFields): Call<ChatResponse?>?

    @POST("widget.js/post")
    fun postWidget(@Body body: JsonObject): Call<ChatResponse?>?

    @Multipart
    @POST("uapi/v1/send_file")
    fun sendFile(@Part parts: List<MultipartBody.Part>): Call<ChatResponse?>?

    @GET("uapi/chat/getChatMessage")
    fun getChatMessage(@Query("chat_token") token: String?, @Query("comment_id") commentId: Long): Call<ChatResponse?>?
}
