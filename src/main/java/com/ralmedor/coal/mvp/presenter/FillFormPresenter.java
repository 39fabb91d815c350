/*
 * Drives a form screen: it sends the whole form to create or update a record, sends partial saves
 * for attachments, verify attachments and a check step, and loads history, regions and three
 * dictionary lists for the view's pickers. Each public method starts one Rx request from the
 * injected model on the io scheduler, delivers results on the main thread and ties the stream to
 * the view's lifecycle, so calls may be made in any order and each answers the view on its own.
 * Attachments pass through several methods: uploadFiles sends a local file and reports the
 * server's id and name, getDownloadAttachInfo resolves names for known ids or drops them,
 * downloadFile saves a file to external storage and opens images and videos, and deleteAttach
 * tells the view to remove an entry. getFileName and getSubString split a path for uploadFiles,
 * and onDestroy clears the injected helpers.
 */
package com.ralmedor.coal.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralmedor.coal.mvp.contract.FillFormContract;
import com.ralmedor.coal.mvp.model.entity.AdministrativeJsonBeanVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnHistoryVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnUpdateAttachVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnUpdateCheckVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnUpdateVerifyAttachVO;
import com.ralmedor.coal.mvp.model.entity.TypeDictVO;
import com.ralmedor.coal.utils.DownloadFileUtil;
import com.ralmedor.coal.utils.FileUploadObserver;
import com.ralmedor.coal.utils.MultipartBuilder;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.core.DialogErrorHandleSubscriber;
import com.ralmedor.commonsdk.utils.DebugUtil;
import com.ralmedor.commonsdk.utils.JsonUtil;
import com.ralmedor.core.noburnInfo.NoburnInfoVo;
import com.ralmedor.eproject.model.attach.AttachInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity-scoped, so Dagger provides one instance per activity component; mModel and mRootView
 * come from BasePresenter through the constructor.
 */
@ActivityScope
public class FillFormPresenter extends BasePresenter<FillFormContract.Model, FillFormContract.View> {
    /**
     * Handed to every subscriber and to the upload observer, so request errors from all methods go
     * through the one shared RxErrorHandler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    /**
     * Used to reach the activity in front for toasts and for starting viewer intents, instead of
     * going through the view.
     */
    @Inject
    AppManager mAppManager;

    /**
     * Dagger builds this with the activity's model and view; nothing else is set up here.
     */
    @Inject
    public FillFormPresenter(FillFormContract.Model model, FillFormContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Creates a new record. The server message is always shown, and saveFormSuccess is called only
     * when JsonUtil.getSuccess reports success; unlike updateForm the screen is not finished, so
     * the view decides what comes next.
     */
    public void saveForm(NoburnInfoVo fillFormVO) {
        mModel.saveForm(fillFormVO)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        try {
                            // An OkHttp body can be read only once, so the string is kept and
                            // reused for both the message and the success check.
                            String str = responseBody.string();
                            mRootView.showMessage(JsonUtil.getmsg(str));

                            if (JsonUtil.getSuccess(mRootView.getActivity(),str))
                            {
                                mRootView.saveFormSuccess();
                            }

                        } catch (IOException e) {
                            // An unreadable body is only logged; neither a message nor the success
                            // callback reaches the view.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, the view also gets the raw exception message.
                        mRootView.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Saves only the attachment part of a record. Only the server message is shown; there is no
     * success callback, so the screen stays as it is whether the save worked or not.
     */
    public void saveFormOnlyForAttach(NoBurnUpdateAttachVO noBurnUpdateAttachVO) {

        mModel.saveFormOnlyForAttach(noBurnUpdateAttachVO)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        try {
                            String str = responseBody.string();
                            mRootView.showMessage(JsonUtil.getmsg(str));

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Same flow as saveFormOnlyForAttach for the verify attachments: the message is shown and no
     * success callback follows.
     */
    public void saveFormOnlyForVerifyAttach(NoBurnUpdateVerifyAttachVO noBurnUpdateVerifyAttachVO){

        mModel.saveFormOnlyForVerifyAttach(noBurnUpdateVerifyAttachVO)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        try {
                            String str = responseBody.string();
                            mRootView.showMessage(JsonUtil.getmsg(str));

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(e.getMessage());
                    }
                });
    }
    /**
     * Sends the check step through the model's saveFormOnlyForCheck and, when the response reports
     * success, finishes the screen through saveFormSuccessAndFinish.
     */
    public void saveFormOnlyForGridManCheck(NoBurnUpdateCheckVO noBurnUpdateCheckVO) {

        mModel.saveFormOnlyForCheck(noBurnUpdateCheckVO)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        try {
                            String str = responseBody.string();
                            mRootView.showMessage(JsonUtil.getmsg(str));

                            if (JsonUtil.getSuccess(mRootView.getActivity(),str))
                            {
                                mRootView.saveFormSuccessAndFinish();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Updates an existing record with the same handling as saveForm, except that success finishes
     * the screen instead of leaving it open.
     */
    public void updateForm(NoburnInfoVo fillFormVO) {
        mModel.updateForm(fillFormVO)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        try {
                            String str = responseBody.string();
                            mRootView.showMessage(JsonUtil.getmsg(str));

                            if (JsonUtil.getSuccess(mRootView.getActivity(),str))
                            {
                                mRootView.saveFormSuccessAndFinish();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Loads a record's history by id. A null response or null data leaves the view untouched, and
     * errors go only to the base subscriber, so no message is shown from this method.
     */
    public void getHistoryData(String noburnId) {
        mModel.getHistoryFormData(noburnId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<NoBurnHistoryVO>(mErrorHandler) {
                    @Override
                    public void onNext(NoBurnHistoryVO noBurnHistoryVO) {
                        super.onNext(noBurnHistoryVO);
                        if (noBurnHistoryVO == null) {
                            return;
                        }
                        NoBurnHistoryVO.DataBean dataBean = noBurnHistoryVO.getData();
                        if (dataBean != null) {
                            mRootView.setHistoryFormData(dataBean);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /*获取附件id对应的文件名称，获取不到时清除该附件id*/
    public void getDownloadAttachInfo(String url,final String attachId,final String attachType){
        // attachType is only passed through so the view knows which list the resolved name belongs
        // to; on success the result's own id is used, while attachId is what gets cleared on
        // failure.
        mModel.getDownloadFileInfo(url,attachId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<AttachInfo>(mErrorHandler) {
                    @Override
                    public void onNext(AttachInfo attachInfo) {
                        super.onNext(attachInfo);
                        // A result with a name fills in the attachment list under attachType. A null
                        // result or an error removes attachId from the view, so ids the server
                        // cannot resolve do not stay in the form.
                        if (attachInfo != null){
                            mRootView.setAttachNameList(attachInfo.getId(),attachInfo.getName(),attachType);
                        }else{
                            mRootView.clearAttachId(attachId);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Also runs after the single retry fails, so a network error drops the id
                        // the same way a missing attachment does.
                        mRootView.clearAttachId(attachId);
                    }
                });

    }

    /**
     * path must be a full path containing a '/', because the directory and name are split from it
     * and rebuilt into a File. Only this one file is uploaded, and path is handed back to the
     * view with the server's id and name so it can match the result to its entry.
     */
    public void uploadFiles(Activity context,String path) {

        //集合封装上传的文件
        ArrayList<File> files = new ArrayList<>();

        //判断File是否存在，不存在进行提示(本逻辑判断不存在就不提交接口)
        //需要获取文件名
        String fileName = getFileName(path);
        //获取文件名之前的路径部分
        String substr = getSubString(path,fileName);

        File file = new File(substr,fileName);
        // A missing file stops here with a toast, so no request is sent for it.
        if (!file.exists()){
            // The toast goes to the activity in front, not to the context passed in.
            ArmsUtils.makeText(mAppManager.getTopActivity(),"文件不存在，请修改文件路径");
            return;
        }
        //对集合中的文件进行上传（这里只有一个文件）
        files.add(file);

        // One observer is given both to MultipartBuilder, alongside the files, and to the
        // subscription below; onProgress is empty, so no progress is shown.
        FileUploadObserver<ResponseBody> uploadObserver = new FileUploadObserver<ResponseBody>(context,mErrorHandler) {

            @Override
            public void onUploadSuccess(ResponseBody responseBody) {

                // A null body ends quietly, with no toast and no call to the view.
                if (responseBody == null){
                    return;
                }

                try {

                    String result = responseBody.string();
                    //从result中获取附件id和附件名称
                    JSONObject jsonObject = new JSONObject(result);
                    // The response must be a JSON object with top-level "name" and "id" strings; a
                    // missing key throws JSONException and shows the retry toast instead of
                    // updating the view.
                    String data_name = jsonObject.getString("name");
                    String data_id = jsonObject.getString("id");

                    mRootView.setUploadAttachesInfo(data_name,data_id,path);

                } catch (JSONException e) {
                    ArmsUtils.makeText(mAppManager.getTopActivity(),"上传失败，请重试");
                    DebugUtil.show(e.getMessage());
                } catch (IOException e) {
                    ArmsUtils.makeText(mAppManager.getTopActivity(),"上传失败，请重试");
                    DebugUtil.show(e.getMessage());
                }

            }

            //文件上传失败时回调
            @Override
            public void onUploadFail(Throwable e) {
                // Upload failures are only printed to the log in this method; the view gets no
                // call.
                e.printStackTrace();
            }

            @Override
            public void onProgress(int progress) {
            }
        };

        // Fixed endpoint built from Constants.BASEURL; the model receives the full URL.
        String url = Constants.BASEURL + "/noburn/v1/attachs/db";

        // This chain has no retryWhen, unlike the other requests, so a failed upload is not
        // repeated.
        mModel.uploadFile(url,
                MultipartBuilder.filesToMultipartBody(files, uploadObserver))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(uploadObserver);

    }

    /**
     * Asks for external storage permission through the view's RxPermissions, then downloads url,
     * writes it as name into the attaches folder on external storage, and opens images and MP4
     * videos with a view intent. name is both the saved file name and the only input for choosing
     * a viewer.
     */
    public void downloadFile(String url, final String name){

        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

                // Nothing is requested from the model until permission is granted; both denial
                // callbacks below only show a message.
                mModel.downloadFile(url, name)
                        .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                        .retryWhen(new RetryWithDelay(0, 10))
                        //将后台返回的文件数据流写入本地文件
                        .map(new Function<ResponseBody, File>() {
                            @Override
                            public File apply(ResponseBody responseBody) throws Exception {
                                File f = null;

                                //判断文件夹是否存在，不存在进行创建
                                String path = Environment.getExternalStorageDirectory() + "/attaches";
                                File file = new File(path);
                                // mkdir creates only the last level of the path, the attaches
                                // folder under the external storage root.
                                if (!file.exists()) {
                                    //文件夹不存在，进行创建
                                    file.mkdir();
                                }

                                //以路径生成文件File
                                File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/attaches",
                                        name);

                                // A later download with the same name targets the same file in
                                // this folder.
                                boolean writtenToDisk = DownloadFileUtil.writeToFile(responseBody, file1);

                                if (writtenToDisk) {
                                    f = file1;
                                } else {
                                    // Throwing inside map turns a failed write into onError, which
                                    // shows this text in a toast.
                                    throw new IOException("文件保存失败");
                                }

                                return f;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())//回调 在主线程中更新ui
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(new DialogErrorHandleSubscriber<File>(mErrorHandler) {
                            @Override
                            public void onNext(File file) {
                                super.onNext(file);
                                // The type check is a substring test on name and is
                                // case-sensitive: "a.jpg" opens as an image, while "A.JPG" or a
                                // PDF is saved but not opened.
                                if (file != null && file.isFile() && (name.contains(".jpg") || name.contains(".png") ) ) {
                                    //直接打开图片
                                    Intent openFile = new Intent();
                                    // This string is the value of Intent.ACTION_VIEW.
                                    openFile.setAction("android.intent.action.VIEW");

                                    // From API 24 a file Uri handed to another app throws
                                    // FileUriExposedException, so a content Uri from FileProvider
                                    // is used with read and write grants; the authority, package
                                    // name plus ".fileprovider", has to match the provider
                                    // declared in the manifest.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        String packageName = mAppManager.getTopActivity().getApplicationContext().getPackageName();
                                        String authority = new StringBuilder(packageName).append(".fileprovider").toString();
                                        openFile.setDataAndType(FileProvider.getUriForFile(mAppManager.getTopActivity(), authority, file), "image/*");
                                        //设置标记
                                        openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        openFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    } else {
                                        openFile.setDataAndType(Uri.fromFile(file), "image/*");
                                    }

                                    // Started from the activity in front, so the viewer opens over
                                    // whichever screen is showing.
                                    mAppManager.getTopActivity().startActivity(openFile);
                                }else if(file != null && file.isFile() && (name.contains(".mp4"))) {
                                    //打开视频
                                    Intent vidioFile = new Intent();
                                    // Same Uri handling as the image branch, with a video MIME
                                    // type.
                                    vidioFile.setAction("android.intent.action.VIEW");

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        String packageName = mAppManager.getTopActivity().getApplicationContext().getPackageName();
                                        String authority = new StringBuilder(packageName).append(".fileprovider").toString();
                                        vidioFile.setDataAndType(FileProvider.getUriForFile(mAppManager.getTopActivity(), authority, file), "video/*");
                                        //设置标记
                                        vidioFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        vidioFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    } else {
                                        vidioFile.setDataAndType(Uri.fromFile(file), "video/*");
                                    }

                                    mAppManager.getTopActivity().startActivity(vidioFile);
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();

                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // Shows the error text, including the save failure thrown in map,
                                // as a toast on the activity in front.
                                ArmsUtils.makeText(mAppManager.getTopActivity(),  t.getMessage());
                            }
                        });

            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("请求权限失败！");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("请给予应用相应权限");
            }
        },mRootView.getRxPermissions(),mErrorHandler);

    }

    /**
     * Deletes through url; fileId and fileName are not sent but are handed back to the view on
     * success so it can remove the matching entry. Errors go only to the base subscriber and leave
     * the view's list as it was.
     */
    public void deleteAttach(final String url,final String fileId,final String fileName){
        mModel.deleteFile(url)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        // Any response counts as success here; the body is not read.
                        mRootView.refreshAttachesInfoAfterDelete(fileId,fileName);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //地区二级联动
    public void getAdList(){
        // Loads the region tree for the two-level area picker. The typed bean is turned back into
        // JSON with Gson so JsonUtil's string helpers can check success and pull the "children"
        // array, which reaches the view as a JSON string.
        mModel.getAdList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<AdministrativeJsonBeanVO>(mErrorHandler) {
                    @Override
                    public void onNext(AdministrativeJsonBeanVO bean) {
                        super.onNext(bean);
                        try {

                            String result = new Gson().toJson(bean);

                            if (JsonUtil.getSuccess(mRootView.getActivity(),result)) {
                                String data = JsonUtil.getJSONObject(mRootView.getActivity(), result, false).getJSONArray("children").toString();
                                mRootView.initAdData(data);
                            }
                        } catch (Exception e) {
                            // Any exception while reading the JSON is only printed, and initAdData
                            // is not called.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }

    /**
     * Fills the person type picker. Dictionary entries are split into two lists with matching
     * indexes, so idList.get(i) is the id of nameList.get(i); for example entries {1, A} and {2,
     * B} give [1, 2] and [A, B]. A null or empty result and an error both call getTypeListError.
     */
    public void getPersonList(){
        mModel.getPersonList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(5, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<TypeDictVO>(mErrorHandler) {
                    @Override
                    public void onNext(TypeDictVO data) {
                        super.onNext(data);
                        if (data!=null && data.getData()!=null && data.getData().size()>0) {
                            List<String> idList = new ArrayList<>();
                            List<String> nameList = new ArrayList<>();
                            for (int i=0;i<data.getData().size();i++){
                                idList.add(data.getData().get(i).getId());
                                nameList.add(data.getData().get(i).getName());
                            }
                            mRootView.setPersonTypeList(idList,nameList);
                        }else{
                            mRootView.getTypeListError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getTypeListError();
                    }
                });
    }

    /**
     * Same flow as getPersonList, including five retries, ending in setReasonTypeList or
     * getTypeListError.
     */
    public void getCoalReasonList(){
        mModel.getReasonList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(5, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<TypeDictVO>(mErrorHandler) {
                    @Override
                    public void onNext(TypeDictVO data) {
                        super.onNext(data);
                        if (data!=null && data.getData()!=null && data.getData().size()>0) {
                            List<String> idList = new ArrayList<>();
                            List<String> nameList = new ArrayList<>();
                            for (int i=0;i<data.getData().size();i++){
                                idList.add(data.getData().get(i).getId());
                                nameList.add(data.getData().get(i).getName());
                            }
                            mRootView.setReasonTypeList(idList,nameList);
                        }else{
                            mRootView.getTypeListError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getTypeListError();
                    }
                });
    }

    /**
     * Same flow as getPersonList, including five retries, ending in setOtherReasonTypeList or
     * getTypeListError.
     */
    public void getOtherReasonList(){
        mModel.getOtherReasonList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(5, 10))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new DialogErrorHandleSubscriber<TypeDictVO>(mErrorHandler) {
                    @Override
                    public void onNext(TypeDictVO data) {
                        super.onNext(data);
                        if (data!=null && data.getData()!=null && data.getData().size()>0) {
                            List<String> idList = new ArrayList<>();
                            List<String> nameList = new ArrayList<>();
                            for (int i=0;i<data.getData().size();i++){
                                idList.add(data.getData().get(i).getId());
                                nameList.add(data.getData().get(i).getName());
                            }
                            mRootView.setOtherReasonTypeList(idList,nameList);
                        }else{
                            mRootView.getTypeListError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getTypeListError();
                    }
                });
    }

    /**
     * Returns the text after the last '/': "/sdcard/pic/a.jpg" gives lastIndexOf 11 and substring
     * from 12, "a.jpg". A path without '/' returns null.
     */
    public String getFileName(String pathandname){
        int start=pathandname.lastIndexOf("/");
        String fileName=null;
        if (start!=-1){
            fileName = pathandname.substring(start+1);
        }
        return fileName;
    }

    /**
     * Removes the last occurrence of filename from the path and keeps the rest, so
     * "/sdcard/pic/a.jpg" with "a.jpg" gives "/sdcard/pic/", even when a directory's name contains
     * the file name.
     */
    public String getSubString(String pathandname,String filename){
        int start=pathandname.lastIndexOf(filename);

        int fileLength=filename.length();

        int pathLength=pathandname.length();

        // When filename came from getFileName the match sits at the end, so the second substring
        // is empty and the result is the directory with its trailing '/'.
        String path=pathandname.substring(0,start)+pathandname.substring(start+fileLength,pathLength);
        return path;
    }

    /**
     * super.onDestroy runs first, then the injected helpers are set to null so the presenter keeps
     * no reference to the Application, the AppManager or the error handler once the view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mAppManager = null;
    }
}
