/*
 * Shows one GridManVO.DataBean in a list row and lets a tap on the row call the person's phone
 * number. setData writes the name, a one-character avatar taken from the name, the phone and the
 * job. It then picks a label for the assignment line from the level and lists the assigned unit
 * names. It also sets a click listener that requests CALL_PHONE through RxPermissions on
 * AppManager's top activity and, if granted, starts a call. The number dialed is read from tvPhone
 * at click time, so it always follows the latest setData.
 */
package com.ralmedor.coal.mvp.ui.holder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.model.entity.GridManVO;
import com.ralmedor.core.griderInfo.GriderInfoResVo;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class GridManDetailListItemHolder extends BaseHolder<GridManVO.DataBean> {
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_job)
    TextView tvJob;

    @BindView(R.id.tv_town)
    TextView tvTown;

    @BindView(R.id.tv_townName)
    TextView tvTownName;

    @BindView(R.id.ll_itemGradManLeaderDetail)
    LinearLayout llItemGradManLeaderDetail;

    @BindView(R.id.ll_itemGradManDetail)
    LinearLayout llItemGradManDetail;

    @BindView(R.id.tv_itemGridManDetailIcon)
    TextView tvItemGridManDetailIcon;


    public GridManDetailListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(GridManVO.DataBean data, int position) {
        // Observable.just delivers on the calling thread, so the name and avatar are set before
        // the next field is handled.
        Observable.just(data.getUserName() == null ? "" : data.getUserName().trim()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String str) throws Exception {
                tvName.setText(str);
                String tvStr = "";
                if (!"".equals(str)) {
                    // The avatar is the first character of the trimmed name, so "Zed" gives "Z".
                    // The empty check keeps substring from throwing on an empty name, which leaves
                    // the avatar blank.
                    tvStr = str.substring(0, 1);
                }
                tvItemGridManDetailIcon.setText(tvStr);
            }
        });

        Observable.just(data.getMobile() == null ? "" : data.getMobile().trim()).subscribe(str -> tvPhone.setText(str));
        Observable.just(data.getJob() == null ? "" : data.getJob().trim()).subscribe(str -> tvJob.setText(str));
        // This is reset to visible on every call so that a view hidden by an earlier call shows
        // again. Only levels "3" and "4" keep it shown, each with its own label.
        llItemGradManLeaderDetail.setVisibility(View.VISIBLE);
        if ("3".equals(data.getLevel())) {
            tvTown.setText("包联乡镇：");
        } else if ("4".equals(data.getLevel())){
            tvTown.setText("包联村：");
        } else {
            llItemGradManLeaderDetail.setVisibility(View.GONE);
        }
        // Unit names are joined with a full-width comma and no leading separator, so units "A" and
        // "B" give "A，B". A null or empty list shows a fixed placeholder text instead.
        if (data.getResList() != null && data.getResList().size() > 0) {
            String tvStr = "";
            for (GriderInfoResVo resVo : data.getResList()) {
                if (!"".equals(tvStr)) {
                    tvStr += "，";
                }
                tvStr += resVo.getResUnitName();
            }
            tvTownName.setText(tvStr);
        } else {
            tvTownName.setText("无");
        }

        // Each call to setData sets a new listener, replacing the one from the previous call.
        llItemGradManDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) AppManager.getAppManager().getTopActivity());
                // requestEach emits one Permission result for the single permission requested, and
                // the callback decides per result.
                rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // The number comes from the displayed text at click time, not from the
                            // data object, so it matches what the row currently shows.
                            String num = tvPhone.getText().toString().trim();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
                            ArmsUtils.startActivity(intent);
                        } else {
                            // On denial, a toast is shown on the top activity and no call is
                            // started.
                            ArmsUtils.makeText((FragmentActivity) AppManager.getAppManager().getTopActivity(), "请求权限失败!");
                        }
                    }
                });
            }
        });
    }
}
