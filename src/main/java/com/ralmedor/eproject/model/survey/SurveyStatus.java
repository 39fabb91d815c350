/*
 * Survey lifecycle states with a table of allowed transitions. canChange delegates to the nested
 * mapper enum, whose static block copies each constant's from and to pair into an EnumMap when
 * that enum is first loaded. The allowed moves are Used to UnUsed, UnUsed to Used or Deleted, and
 * Deleted only to itself.
 */
package com.ralmedor.eproject.model.survey;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.EnumMap;
import java.util.EnumSet;

@ApiModel("表单状态")
public enum SurveyStatus {
    @ApiModelProperty("启用") Used,
    @ApiModelProperty("未启用") UnUsed,
    @ApiModelProperty("删除") Deleted;

    public boolean canChange(SurveyStatus surveyStatus) {
        return SurveyStatusChangeConversionMapper.canChange(this, surveyStatus);
    }

    public enum SurveyStatusChangeConversionMapper {
        Used(SurveyStatus.Used, EnumSet.of(SurveyStatus.UnUsed)),
        UnUsed(SurveyStatus.UnUsed, EnumSet.of(SurveyStatus.Used, SurveyStatus.Deleted)),
        /**
         * Deleted maps only to itself, so a deleted survey can never return to Used or UnUsed.
         */
        Deleted(SurveyStatus.Deleted, EnumSet.of(SurveyStatus.Deleted));

        private static final EnumMap<SurveyStatus, EnumSet<SurveyStatus>> conversionMap = new EnumMap<>(SurveyStatus.class);

        static
        {
            for (SurveyStatusChangeConversionMapper surveyStatusChangeConversionMapper: SurveyStatusChangeConversionMapper.values())
            {
                conversionMap.put(surveyStatusChangeConversionMapper.from, surveyStatusChangeConversionMapper.to);
            }
        }

        private SurveyStatus from;
        private EnumSet<SurveyStatus> to;

        SurveyStatusChangeConversionMapper(SurveyStatus from, EnumSet<SurveyStatus> to)
        {
            this.from = from;
            this.to = to;
        }

        /**
         * A from value without an entry, such as null, yields false. For example, (Used, Deleted)
         * is false because Used's set holds only UnUsed, so a used survey must first become
         * UnUsed.
         */
        public static boolean canChange(SurveyStatus from, SurveyStatus to) {
            if(!conversionMap.containsKey(from))
                return false;
            return conversionMap.get(from).contains(to);
        }
    }
}
