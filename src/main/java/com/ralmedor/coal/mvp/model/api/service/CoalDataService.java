/*
 * Declares the Retrofit endpoints the app calls. They cover the login and user calls, the
 * dictionary and region lookups, the search, read, add and update of no-burn records, map grid and
 * grid-staff lookups, and file upload, delete and download. Most calls take a prebuilt RequestBody
 * and return an Observable that a model subscribes to.
 */
package com.ralmedor.coal.mvp.model.api.service;

import com.ralmedor.coal.mvp.model.entity.AdministrativeJsonBeanVO;
import com.ralmedor.coal.mvp.model.entity.GridManVO;
import com.ralmedor.coal.mvp.model.entity.LoginUserVO;
import com.ralmedor.coal.mvp.model.entity.MapUnitCodeVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnHistoryVO;
import com.ralmedor.coal.mvp.model.entity.TypeDictVO;
import com.ralmedor.coal.mvp.model.entity.UserInfoVO;
import com.ralmedor.eproject.model.attach.AttachInfo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CoalDataService {

    //修改密码
    @Headers("Domain-Name: cbLogin")
    @POST("sys/res/sys/user/reset/password")
    Observable<ResponseBody> changePassword(@Body RequestBody body);

    /**
     * Both cbLogin calls carry a Domain-Name header and use paths without a leading slash, so
     * Retrofit appends them to the base URL path, while the "/noburn" paths replace that path from
     * the host root.
     */
    @Headers("Domain-Name: cbLogin")
    @GET("sys/rest/user")
    Observable<UserInfoVO> getUserInfo();

    /**
     * Sends a POST with no body at all, so the server can only tell who is asking from the request
     * headers.
     */
    @POST("/noburn/core/grider/getLoginUser")
    Observable<LoginUserVO> getLoginUser();

    @POST("/noburn/base/dict/list/search")
    Observable<TypeDictVO> getTypeList(@Body RequestBody body);
    @POST("/noburn/base/unitCode/listCode/combo")
    Observable<AdministrativeJsonBeanVO> getMyAdList(@Body RequestBody body);
    @POST("/noburn/core/noburnInfo/page/search")
    Observable<NoBurnFormListVO> searchFormList(@Body RequestBody body);
    @POST("/noburn/core/noburnInfo/get")
    Observable<NoBurnHistoryVO> getHistoryFormData(@Body RequestBody body);
    @POST("/noburn/base/unitCode/listCode/search")
    Observable<MapUnitCodeVO> getMapData(@Body RequestBody body);
    @POST("/noburn/core/grider/list/search")
    Observable<GridManVO> getGridManData(@Body RequestBody body);

    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @Body MultipartBody body);

    @DELETE
    Observable<ResponseBody> deleteFile(@Url String url);

    @GET
    Observable<ResponseBody> downloadFile(@Url String path);
    /**
     * 获取下载文件信息.
     */
    @GET
    Observable<AttachInfo> getDownloadFileInfo(@Url String path);

    /**
     * Add and update share one body shape from the caller and return the raw response, leaving the
     * result parsing to the caller.
     */
    @POST("/noburn/core/noburnInfo/add")
    Observable<ResponseBody> saveForm(@Body RequestBody body);

    @POST("/noburn/core/noburnInfo/update")
    Observable<ResponseBody> updateForm(@Body RequestBody body);


}
