/*
 * Sends a password change for one user as a hand-built JSON body through
 * CoalDataService.changePassword and returns the raw response for the caller to read. The model
 * also writes a debug log when an observed lifecycle pauses, and its onDestroy does nothing.
 */
package com.ralmedor.coal.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralmedor.coal.mvp.contract.PersonContract;
import com.ralmedor.coal.mvp.model.api.service.CoalDataService;
import com.ralmedor.commonsdk.core.CommonRequestBody;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import timber.log.Timber;

@FragmentScope
public class PersonModel extends BaseModel implements PersonContract.Model {

    @Inject
    public PersonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs only while this model is registered as an observer of a Lifecycle, and it releases
     * nothing beyond writing the log line.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public void onDestroy() {
    }

    /**
     * With userId "u1" and password pa"ss, the body is {"newPassword": "pa\"ss", "userId": "u1"},
     * because quote wraps the value and escapes the inner quote.
     */
    @Override
    public Observable<ResponseBody> changePassword(String userId, String newPassword) {
        // The password is user input, so it is escaped as a JSON string literal
        String json = "{\n" +
                "  \"newPassword\": " + JSONObject.quote(newPassword) + ",\n" +
                "  \"userId\": \"" + userId + "\"\n" +
                "}";
         return mRepositoryManager.obtainRetrofitService(CoalDataService.class).changePassword(new CommonRequestBody(json));
    }
}
