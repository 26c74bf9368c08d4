/*
 * Turns raw energy and power numbers into a UnitModel holding a value string and a unit chosen by
 * size. All methods except formatPowerFloat and formatEnergyInDegrees first ask
 * CommonUtils.isChineseLocale: Chinese output uses 度, 万度 and 亿度 or localized W/kW strings, while
 * other locales step up to GW or GWh. Scale tests are strict greater-than, and value strings come
 * straight from float or double toString, with no rounding.
 */
package panda.app.householdpowerplants.utils;

import android.content.Context;

import panda.android.lib.R;
import panda.app.householdpowerplants.model.UnitModel;

/**
 * 电量与功率的单位换算工具，中文环境下使用 度、万度、亿度 等单位
 */
public class EnergyUnitUtils {

    //传值以千瓦时为单位
    public static UnitModel formatEnergyFloat(float valueWh, Context mContext) {

        UnitModel auxiliaryModel = new UnitModel();
        // Input here is kWh: 25000 gives "2.5" 万度, but exactly 10000 stays "10000.0" 度 because the
        // test is strict; zero and negatives fall through to 度.
        if(CommonUtils.isChineseLocale(mContext)){
            //1亿度
            if(valueWh/1e8f >1){
                auxiliaryModel.setValue((valueWh / 1e8f)+"");
                auxiliaryModel.setUnit("亿度");
            //1万度
            }else if((valueWh/10000) >1){
                auxiliaryModel.setValue((valueWh / 10000)+"");
                auxiliaryModel.setUnit("万度");
            //度
            }else{
                auxiliaryModel.setValue(valueWh+"");
                auxiliaryModel.setUnit("度");
            }
        }else{
            // Outside Chinese, a value in (0, 1] falls to the last branch and is shown in kWh
            // like any other positive value up to 1000.
            if(valueWh<=0f) {
                auxiliaryModel.setValue("0");
                auxiliaryModel.setUnit("kWh");
            }else{
                // Example: 2500 kWh is over 1000 but not over 1,000,000, so it becomes "2.5" MWh.
                if((valueWh / 1000000) > 1){
                    auxiliaryModel.setValue((valueWh / 1000000)+"");
                    auxiliaryModel.setUnit("GWh");
                }else if((valueWh / 1000) > 1){
                    //MWh
                    auxiliaryModel.setValue((valueWh / 1000)+"");
                    auxiliaryModel.setUnit("MWh");
                }else{
                    auxiliaryModel.setValue((valueWh)+"");
                    auxiliaryModel.setUnit("kWh");
                }
            }

        }
        return auxiliaryModel;
    }

    //以瓦时为单位 传值为瓦时
    public static UnitModel formatEnergyDouble(double valueWh, Context mContext) {

        UnitModel auxiliaryModel = new UnitModel();

        // Chinese output never rescales: Wh are divided by 1000 into 度 at any size, and negatives
        // pass through, so 1500 Wh gives "1.5".
        if(CommonUtils.isChineseLocale(mContext)){
            auxiliaryModel.setValue(valueWh / 1000 + "");
            auxiliaryModel.setUnit("度");
        }else{
            // Values in (0, 1] Wh fall to the last branch and are shown in Wh.
            if(valueWh<=0f) {
                auxiliaryModel.setValue("0");
                auxiliaryModel.setUnit("Wh");
            }else{

                // Thresholds are 1e9, 1e6 and 1e3 Wh: 1,500,000 Wh becomes "1.5" MWh, while
                // exactly 1,000,000 Wh stays "1000.0" kWh.
                if((valueWh / 1000000000) > 1){
                    auxiliaryModel.setValue((valueWh / 1000000000)+"");
                    auxiliaryModel.setUnit("GWh");
                }else if((valueWh / 1000000) > 1){
                    //MWh
                    auxiliaryModel.setValue((valueWh / 1000000)+"");
                    auxiliaryModel.setUnit("MWh");
                }else if((valueWh / 1000) > 1){
                    //kWh
                    auxiliaryModel.setValue((valueWh / 1000)+"");
                    auxiliaryModel.setUnit("kWh");
                }else{
                    //Wh
                    auxiliaryModel.setValue(valueWh+"");
                    auxiliaryModel.setUnit("Wh");
                }

            }

        }

        return auxiliaryModel;
    }

    //单位  以瓦为单位 传值为瓦
    public static UnitModel formatPowerDouble(double valueW, Context mContext) {

        UnitModel auxiliaryModel = new UnitModel();
        if(CommonUtils.isChineseLocale(mContext)){
            // Chinese power stops at kW, with both units taken from string resources; 2500 W gives
            // "2.5", and negatives stay in W unchanged.
            if((valueW / 1000) > 1){
                //kW
                auxiliaryModel.setValue((valueW / 1000) +"");
                auxiliaryModel.setUnit(mContext.getString(R.string.I18N_COMMON_KW));
            }else{
                //W
                auxiliaryModel.setValue(valueW+"");
                auxiliaryModel.setUnit(mContext.getString(R.string.I18N_COMMON_ENERGY_UNIT_W));
            }
        }else{
            if(valueW<=0f) {
                auxiliaryModel.setValue("0");
                auxiliaryModel.setUnit("W");
            }else{

                // Same ladder as formatEnergyDouble in watts; values at or below zero were already
                // reported as "0" W.
                if((valueW / 1000000000) > 1){
                    auxiliaryModel.setValue((valueW / 1000000000)+"");
                    auxiliaryModel.setUnit("GW");
                }else if((valueW / 1000000) > 1){
                    //MW
                    auxiliaryModel.setValue((valueW / 1000000)+"");
                    auxiliaryModel.setUnit("MW");
                }else if((valueW / 1000) > 1){
                    //kW
                    auxiliaryModel.setValue((valueW / 1000)+"");
                    auxiliaryModel.setUnit("kW");
                }else{
                    //W
                    auxiliaryModel.setValue(valueW+"");
                    auxiliaryModel.setUnit("W");
                }

            }

        }

        return auxiliaryModel;
    }



    public static UnitModel formatPowerFloat(float valueWh, Context mContext) {
        UnitModel auxiliaryModel = new UnitModel();
        // No locale check and no choice of scale: the input is always divided by 1000 and labelled
        // with I18N_COMMON_KW, so 1500 gives "1.5".
        auxiliaryModel.setValue(valueWh / 1000f + "");
        String kwUnit = mContext.getString(R.string.I18N_COMMON_KW);
        auxiliaryModel.setUnit(kwUnit);
        return auxiliaryModel;
    }

    public static UnitModel formatEnergyInDegrees(float valueWh) {
        UnitModel auxiliaryModel = new UnitModel();
        // A negative input returns the model with neither value nor unit set.
        if(valueWh<0) {
           return auxiliaryModel;
        }else{
            float valueKwh = valueWh / 1000;
            auxiliaryModel.setValue(valueKwh + "");
            auxiliaryModel.setUnit("度");
            // Input is Wh, first converted to kWh, and the default 度 result is overwritten by a
            // larger unit: 25,000,000 Wh is 25000 kWh, shown as "2.5" 万度.
            if (valueKwh / 100000000 > 1) {
                auxiliaryModel.setValue(valueKwh / 100000000 + "");
                auxiliaryModel.setUnit("亿度");
            }else if (valueKwh / 10000 > 1) {
                auxiliaryModel.setValue((valueKwh / 10000) + "");
                auxiliaryModel.setUnit("万度");
            }
        }


        return auxiliaryModel;
    }


}
