/*
 * Pairs the form screen's View callbacks with the Model operations that feed them. The Model
 * returns RxJava Observables for saving and updating a form, uploading, downloading and deleting
 * attachments, loading a stored form by id, and fetching the administrative-area list and three
 * type dictionaries; FillFormModel implements it. The View receives the results: picker and
 * type-list data, save outcomes, attachment changes and a loaded history form.
 */
package com.ralmedor.coal.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ralmedor.coal.mvp.model.entity.AdministrativeJsonBeanVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnHistoryVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnUpdateAttachVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnUpdateCheckVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnUpdateVerifyAttachVO;
import com.ralmedor.coal.mvp.model.entity.TypeDictVO;
import com.ralmedor.core.noburnInfo.NoburnInfoVo;
import com.ralmedor.eproject.model.attach.AttachInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * 填表活动契约类
 */
public interface FillFormContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        RxPermissions getRxPermissions();

        void getTypeListError();

        void initAdData(String adTreeList);

        void initPickerView(List list);

        void setPersonTypeList(List<String> idList, List<String> nameList);

        void setReasonTypeList(List<String> idList, List<String> nameList);

        void setOtherReasonTypeList(List<String> idList, List<String> nameList);

        void saveFormSuccess();

        void saveFormSuccessAndFinish();

        /**
         * Every attachment callback takes first the attachment's id (an upload: the file's name) to
         * say which entry it updates.
         */
        void setAttachNameList(String attachId, String attachName, String attachType);

        void setUploadAttachesInfo(String fileName, String attachId, String path);

        void clearAttachId(String attachId);

        void setHistoryFormData(NoburnInfoVo historyFormData);

        void refreshAttachesInfoAfterDelete(String attachId, String fileName);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * FillFormModel posts this to the create endpoint; updateForm below sends the same object
         * type to the update endpoint.
         */
        Observable<ResponseBody>  saveForm(NoburnInfoVo formData);

        /**
         * The three saveFormOnlyFor* methods all reach the same update endpoint as updateForm in
         * FillFormModel; they differ only in which partial object is serialized.
         */
        Observable<ResponseBody> saveFormOnlyForAttach(NoBurnUpdateAttachVO noBurnUpdateAttachVO);

        Observable<ResponseBody> saveFormOnlyForVerifyAttach(NoBurnUpdateVerifyAttachVO noBurnUpdateVerifyAttachVO);

        Observable<ResponseBody> saveFormOnlyForCheck(NoBurnUpdateCheckVO noBurnUpdateCheckVO);

        Observable<ResponseBody> uploadFile(String url, MultipartBody file);

        Observable<ResponseBody> downloadFile(String url, String fileName);

        Observable<ResponseBody> deleteFile(String url);

        Observable<AttachInfo> getDownloadFileInfo(String url, String attachId);

        Observable<NoBurnHistoryVO> getHistoryFormData(String formId);

        Observable<ResponseBody> updateForm(NoburnInfoVo historyFormData);

        /**
         * In FillFormModel this list and the three type lists below come through a cache, so
         * repeated calls may return a stored result rather than a fresh one.
         */
        Observable<AdministrativeJsonBeanVO> getAdList();

        Observable<TypeDictVO> getPersonList();

        Observable<TypeDictVO> getReasonList();

        Observable<TypeDictVO> getOtherReasonList();
    }
}
