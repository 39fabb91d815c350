/*
 * Loads the user-info and login-user records for the main menu through CoalCache, each keyed by a
 * prefix plus Constants.USERID so different users' records sit under separate cache entries. The
 * caller's update flag becomes the eviction flag: true drops the stored record for that key and
 * refetches, false lets a stored record be returned. The service Observable is wrapped in just and
 * handed to the cache inside flatMap, so the cache lookup runs on subscription.
 */
package com.ralmedor.coal.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralmedor.coal.mvp.contract.MainMenuContract;
import com.ralmedor.coal.mvp.model.api.cache.CoalCache;
import com.ralmedor.coal.mvp.model.api.service.CoalDataService;
import com.ralmedor.coal.mvp.model.entity.LoginUserVO;
import com.ralmedor.coal.mvp.model.entity.UserInfoVO;
import com.ralmedor.commonsdk.core.Constants;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 主菜单模块 Model 类
 */
@ActivityScope
public class MainMenuModel extends BaseModel implements MainMenuContract.Model {
    @Inject
    public MainMenuModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Empty override; the model holds nothing of its own to release.
     */
    @Override
    public void onDestroy() {
    }

    /**
     * Fires on ON_PAUSE and only writes a debug log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<UserInfoVO> getUserInfo(boolean update) {
        // The signed-in user's login id keys the cache; it is read when the method is called, not
        // on subscription. After a login change, a new call is needed to pick up the new key.
        String loginUserName = Constants.USERID;
        return Observable.just(mRepositoryManager.obtainRetrofitService(CoalDataService.class).getUserInfo())
                .flatMap(new Function<Observable<UserInfoVO>, ObservableSource<UserInfoVO>>() {
                    @Override
                    public ObservableSource<UserInfoVO> apply(Observable<UserInfoVO> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CoalCache.class)
                                .getUserInfo(observable, new DynamicKey("getUserInfo" + loginUserName), new EvictDynamicKey(update));
                    }
                });
    }

    @Override
    public Observable<LoginUserVO> getLoginUser(boolean update) {
        // Same pattern as getUserInfo under its own key prefix, so with USERID u1 the two records
        // live under getUserInfou1 and getLoginUseru1, and evicting one leaves the other.
        String loginUserName = Constants.USERID;
        return Observable.just(mRepositoryManager.obtainRetrofitService(CoalDataService.class).getLoginUser())
                .flatMap(new Function<Observable<LoginUserVO>, ObservableSource<LoginUserVO>>() {
                    @Override
                    public ObservableSource<LoginUserVO> apply(Observable<LoginUserVO> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CoalCache.class)
                                .getLoginUser(observable, new DynamicKey("getLoginUser" + loginUserName), new EvictDynamicKey(update));
                    }
                });
    }
}
