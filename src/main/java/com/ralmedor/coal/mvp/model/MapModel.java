package com.ralmedor.coal.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralmedor.coal.mvp.contract.MapContract;
import com.ralmedor.coal.mvp.model.api.service.CoalDataService;
import com.ralmedor.coal.mvp.model.entity.GridManVO;
import com.ralmedor.coal.mvp.model.entity.MapUnitCodeVO;
import com.ralmedor.commonsdk.core.CommonRequestBody;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MapModel extends BaseModel implements MapContract.Model {

    @Inject
    public MapModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Bounds go into the body as Java prints doubles, so minLat 39.8 and maxLat 40.1 give
     * "minLat": 39.8 and "maxLat": 40.1. level is written without quotes, so it reaches
     * the server as a bare value under "level".
     */
    @Override
    public Observable<MapUnitCodeVO> getGridInfo(double minLat, double maxLat, double minLng, double maxLng, String level) {
        String json = "{\n" +
                "  \"level\": " + level + ",\n" +
                "  \"maxLat\": " + maxLat + ",\n" +
                "  \"maxLng\": " + maxLng + ",\n" +
                "  \"minLat\": " + minLat + ",\n" +
                "  \"minLng\": " + minLng + "\n" +
                "}";
        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).getMapData(new CommonRequestBody(json));
    }

    /**
     * Unlike getGridInfo, the code is quoted here and the level is an int: ("130100", 3) gives
     * {"level": 3, "regionCode": "130100"}.
     */
    @Override
    public Observable<GridManVO> getGridManInfo(String basicUnitCode, int level) {
        String json = "{\n" +
                "  \"level\": " + level + ",\n" +
                "  \"regionCode\": \"" +basicUnitCode+ "\"\n\n"
                + "}";
        return mRepositoryManager.obtainRetrofitService(CoalDataService.class).getGridManData(new CommonRequestBody(json));
    }
}
