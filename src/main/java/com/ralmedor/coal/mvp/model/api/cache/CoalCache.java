/*
 * Declares RxCache providers that wrap a source Observable for the login user, the type
 * dictionary, the user info and the administrative list, and keeps each result for seven days. The
 * DynamicKey keeps separate entries for the same method, and the EvictProvider lets a caller drop
 * the stored value and fetch again.
 */
package com.ralmedor.coal.mvp.model.api.cache;

import com.ralmedor.coal.mvp.model.entity.AdministrativeJsonBeanVO;
import com.ralmedor.coal.mvp.model.entity.LoginUserVO;
import com.ralmedor.coal.mvp.model.entity.TypeDictVO;
import com.ralmedor.coal.mvp.model.entity.UserInfoVO;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

public interface CoalCache {

    //保持7天
    @LifeCache(duration = 7, timeUnit = TimeUnit.DAYS)
    Observable<LoginUserVO> getLoginUser(Observable<LoginUserVO> observable,DynamicKey key, EvictProvider evictProvider);
    /**
     * Same seven-day rule as getLoginUser, so a changed dictionary reaches the app only after that
     * time or after an eviction.
     */
    @LifeCache(duration = 7, timeUnit = TimeUnit.DAYS)
    Observable<TypeDictVO> getTypeList(Observable<TypeDictVO> observable,DynamicKey key, EvictProvider evictProvider);
    @LifeCache(duration = 7, timeUnit = TimeUnit.DAYS)
    Observable<UserInfoVO> getUserInfo(Observable<UserInfoVO> observable,DynamicKey key, EvictProvider evictProvider);
    @LifeCache(duration = 7, timeUnit = TimeUnit.DAYS)
    Observable<AdministrativeJsonBeanVO> getAdList(Observable<AdministrativeJsonBeanVO> observable,DynamicKey key, EvictProvider evictProvider);
}
