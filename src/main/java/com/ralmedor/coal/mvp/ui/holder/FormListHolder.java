/*
 * Fills one list row from a NoBurnFormListVO.DataBean record. setData turns each nullable field
 * into display text and writes it into the row's text views. Each value goes through
 * Observable.just(...).subscribe, which delivers on the calling thread, so the views are updated
 * before setData returns.
 */
package com.ralmedor.coal.mvp.ui.holder;

import android.annotation.TargetApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.ralmedor.coal.R;
import com.ralmedor.coal.mvp.model.entity.NoBurnFormListVO;
import com.ralmedor.commonsdk.utils.DebugUtil;

import io.reactivex.Observable;

public class FormListHolder extends BaseHolder<NoBurnFormListVO.DataBean> {
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_findPeople)
    TextView tvFindPeople;
    @BindView(R.id.tv_findTime)
    TextView tvFindTime;

    public FormListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setOnItemClickListener(OnViewClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }

    @TargetApi(21)
    @Override
    public void setData(final NoBurnFormListVO.DataBean data, int position) {
        // Null fields become empty strings so the view never shows the text "null"; the address is
        // also trimmed.
        String address = data.getAddress() == null ? "" : data.getAddress().trim();
        Observable.just(address).subscribe(str -> tvAddress.setText(str));
        // Location is city, country and town, each trimmed and joined with no separator; for
        // example " A", null, "B " gives "AB".
        String loction = (data.getCity() == null ? "" : data.getCity().trim()) + (data.getCountry() == null ? "" : data.getCountry().trim()) +  (data.getTown() == null ? "" : data.getTown().trim());
        Observable.just(loction).subscribe(str -> tvLocation.setText(str));
        String findTime = data.getFindTimeFmt() == null ? "" : data.getFindTimeFmt();
        Observable.just(findTime).subscribe(str -> tvFindTime.setText("发现时间：" + str));
        String verStr = data.getVerifySituationUsername();
        String findPeople = data.getFindPeople();
        if (findPeople == null || "".equals(findPeople)) {
            DebugUtil.show("test111111");
        }
        // A hyphen and the verifier are added only when the verifier name is non-empty. Finder "X"
        // with verifier "Y" gives "X-Y", a missing verifier gives "X", and both missing give "".
        String findStr = (findPeople == null ? "" : findPeople) + (verStr == null || "".equals(verStr) ? "" : "-" + verStr);
        // findStr cannot be null here because it is built by concatenation; the trimmed text is
        // shown after a fixed label prefix.
        Observable.just(findStr != null ? findStr.trim() : "").subscribe(str -> tvFindPeople.setText("检查人员：" + str));
    }
}
