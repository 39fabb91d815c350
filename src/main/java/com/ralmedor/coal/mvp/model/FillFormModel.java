/*
 * Carries out the form screen's network and cache work through CoalDataService, obtained from the
 * inherited repository manager on each call. Save and update methods serialize a value object to
 * JSON with ToJsonUtil, wrap it in CommonRequestBody and post it; the history, area and type
 * lookups instead post hand-written JSON text. The area list and the three type dictionaries pass
 * through CoalCache under fixed keys with no eviction, whereas saves, updates, file calls and the
 * history lookup go to the service. The file methods wrap the service call in just and flatMap so
 * the request that runs is built when the chain is subscribed.
 */
package com.ralmedor.coal.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralmedor.coal.mvp.contract.FillFormContract;
import com.ralmedor.coal.mvp.model.api.cache.CoalCache;
import com.ralmedor.coal.mvp.model.api.service.CoalDataService;
import com.ralmedor.coal.mvp.model.entity.AdministrativeJsonBeanVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnHistoryVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnUpdateAttachVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnUpdateCheckVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnUpdateVerifyAttachVO;
import com.ralmedor.coal.mvp.model.entity.TypeDictVO;
import com.ralmedor.commonsdk.core.CommonRequestBody;
import com.ralmedor.commonsdk.utils.ToJsonUtil;
import com.ralmedor.core.noburnInfo.NoburnInfoVo;
import com.ralmedor.eproject.model.attach.AttachInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * 填表活动 Model 类
 */

@ActivityScope
public class FillFormModel extends BaseModel implements FillFormContract.Model {

    @Inject
    public FillFormModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> saveForm(NoburnInfoVo formData) {
        CommonRequestBody commonRequestBody = new CommonRequestBody(ToJsonUtil.toJson(formData));
        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).saveForm(commonRequestBody);
    }

    @Override
    public Observable<ResponseBody> saveFormOnlyForAttach(NoBurnUpdateAttachVO noBurnUpdateAttachVO) {
        CommonRequestBody commonRequestBody = new CommonRequestBody(ToJsonUtil.toJson(noBurnUpdateAttachVO));
        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).updateForm(commonRequestBody);
    }

    @Override
    public Observable<ResponseBody> saveFormOnlyForVerifyAttach(NoBurnUpdateVerifyAttachVO noBurnUpdateVerifyAttachVO) {
        CommonRequestBody commonRequestBody = new CommonRequestBody(ToJsonUtil.toJson(noBurnUpdateVerifyAttachVO));
        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).updateForm(commonRequestBody);
    }

    @Override
    public Observable<ResponseBody> saveFormOnlyForCheck(NoBurnUpdateCheckVO noBurnUpdateCheckVO) {
        CommonRequestBody commonRequestBody = new CommonRequestBody(ToJsonUtil.toJson(noBurnUpdateCheckVO));
        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).updateForm(commonRequestBody);
    }

    @Override
    public Observable<ResponseBody> uploadFile(final String url, final MultipartBody file) {

        return Observable.just(mRepositoryManager.obtainRetrofitService(CoalDataService.class).uploadFile(url, file))
                .flatMap(new Function<Observable<ResponseBody>, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(Observable<ResponseBody> observable) throws Exception {
                        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).uploadFile(url,file);
                    }
                });
    }

    @Override
    public Observable<ResponseBody> downloadFile(final String url, String fileName) {

        return Observable.just(mRepositoryManager.obtainRetrofitService(CoalDataService.class).downloadFile(url))
                .flatMap(new Function<Observable<ResponseBody>, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(Observable<ResponseBody> observable) throws Exception {
                        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).downloadFile(url);
                    }
                });
    }

    @Override
    public Observable<ResponseBody> deleteFile(final String url) {

        return Observable.just(mRepositoryManager.obtainRetrofitService(CoalDataService.class).deleteFile(url))
                .flatMap(new Function<Observable<ResponseBody>, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(Observable<ResponseBody> observable) throws Exception {
                        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).deleteFile(url);
                    }
                });
    }

    @Override
    public Observable<AttachInfo> getDownloadFileInfo(final String url,String attachId) {

        return Observable.just(mRepositoryManager.obtainRetrofitService(CoalDataService.class).getDownloadFileInfo(url))
                .flatMap(new Function<Observable<AttachInfo>, ObservableSource<AttachInfo>>() {
                    @Override
                    public ObservableSource<AttachInfo> apply(Observable<AttachInfo> observable) throws Exception {
                        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).getDownloadFileInfo(url);
                    }
                });
    }

    @Override
    public Observable<NoBurnHistoryVO> getHistoryFormData(String id) {
        // The id is pasted between quotes into a one-field JSON body, so id 42 sends {"id": "42"};
        // a null id sends the text null in quotes.
        String jsonString =
                "{\n" +
                        "  \"id\": \"" + id + "\"\n" +
                        "}";
        CommonRequestBody commonRequestBody = new CommonRequestBody(jsonString);
        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).getHistoryFormData(commonRequestBody);
    }

    @Override
    public Observable<ResponseBody> updateForm(NoburnInfoVo formData) {
        CommonRequestBody commonRequestBody = new CommonRequestBody(ToJsonUtil.toJson(formData));
        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).updateForm(commonRequestBody);
    }

    @Override
    public Observable<AdministrativeJsonBeanVO> getAdList() {
        // Fixed request: level 1 and a constant region code, so every call asks for the same tree.
        String jsonString =
                "{\n" +
                        "  \"level\": 1,\n" +
                        "  \"regionCode\": \"130000000000\"\n" +
                        "}";
        CommonRequestBody commonRequestBody = new CommonRequestBody(jsonString);
        Observable<AdministrativeJsonBeanVO> dailyListObservable = mRepositoryManager.obtainRetrofitService(CoalDataService.class).getMyAdList(commonRequestBody);
        // The network Observable is handed to CoalCache inside flatMap; while a record exists
        // under the key it is returned in place of a network result, and EvictDynamicKey(false)
        // never clears it from here.
        return Observable.just(dailyListObservable)
                .flatMap(new Function<Observable<AdministrativeJsonBeanVO>, ObservableSource<AdministrativeJsonBeanVO>>() {

                    @Override
                    public ObservableSource<AdministrativeJsonBeanVO> apply(Observable<AdministrativeJsonBeanVO> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CoalCache.class)
                                .getAdList(observable, new DynamicKey("getAdList130"), new EvictDynamicKey(false));
                    }
                });
    }

    @Override
    public Observable<TypeDictVO> getPersonList() {
        // The three type lookups share this body except for type: 1 here, 2 for reasons and 3 for
        // other reasons.
        String jsonString =
                "{\n" +
                        "  \"isUsed\": \"1\",\n" +
                        "  \"name\": \"\",\n" +
                        "  \"type\": \"1\"\n" +
                        "}";
        CommonRequestBody commonRequestBody = new CommonRequestBody(jsonString);
        Observable<TypeDictVO> typeDictVOObservable = mRepositoryManager.obtainRetrofitService(CoalDataService.class).getTypeList(commonRequestBody);
        return Observable.just(typeDictVOObservable)
                .flatMap(new Function<Observable<TypeDictVO>, ObservableSource<TypeDictVO>>() {

                    @Override
                    public ObservableSource<TypeDictVO> apply(Observable<TypeDictVO> observable) throws Exception {
                        // All three type lists go through the same CoalCache.getTypeList, so only
                        // the DynamicKey keeps them apart; giving two lists the same key would
                        // make one return the other's cached data.
                        return mRepositoryManager.obtainCacheService(CoalCache.class)
                                .getTypeList(observable, new DynamicKey("getPersonList"), new EvictDynamicKey(false));
                    }
                });
    }

    @Override
    public Observable<TypeDictVO> getReasonList() {
        // Type 2, cached under its own key.
        String jsonString =
                "{\n" +
                        "  \"isUsed\": \"1\",\n" +
                        "  \"name\": \"\",\n" +
                        "  \"type\": \"2\"\n" +
                        "}";
        CommonRequestBody commonRequestBody = new CommonRequestBody(jsonString);
        Observable<TypeDictVO> typeDictVOObservable = mRepositoryManager.obtainRetrofitService(CoalDataService.class).getTypeList(commonRequestBody);
        return Observable.just(typeDictVOObservable)
                .flatMap(new Function<Observable<TypeDictVO>, ObservableSource<TypeDictVO>>() {

                    @Override
                    public ObservableSource<TypeDictVO> apply(Observable<TypeDictVO> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CoalCache.class)
                                .getTypeList(observable, new DynamicKey("getReasonList"), new EvictDynamicKey(false));
                    }
                });
    }

    @Override
    public Observable<TypeDictVO> getOtherReasonList() {
        // Type 3, cached under getOtherReasonList.
        String jsonString =
                "{\n" +
                        "  \"isUsed\": \"1\",\n" +
                        "  \"name\": \"\",\n" +
                        "  \"type\": \"3\"\n" +
                        "}";
        CommonRequestBody commonRequestBody = new CommonRequestBody(jsonString);
        Observable<TypeDictVO> typeDictVOObservable = mRepositoryManager.obtainRetrofitService(CoalDataService.class).getTypeList(commonRequestBody);
        return Observable.just(typeDictVOObservable)
                .flatMap(new Function<Observable<TypeDictVO>, ObservableSource<TypeDictVO>>() {

                    @Override
                    public ObservableSource<TypeDictVO> apply(Observable<TypeDictVO> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CoalCache.class)
                                .getTypeList(observable, new DynamicKey("getOtherReasonList"), new EvictDynamicKey(false));
                    }
                });
    }

}
