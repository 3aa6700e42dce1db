/*
 * Describes one country's group of car brands and supplies a fixed, built-in catalogue of eight
 * such groups. Each object holds a country name, an Android mipmap image id for that country and a
 * one-line text of brand names. A caller creates any instance and calls getList to get the whole
 * catalogue; the setters are used to fill each entry as it is built.
 */
package com.braterex.sajiao.bean;

import com.braterex.sajiao.R;

import java.util.ArrayList;

public class CountryCarBiaoInfo {

    /**
     * A single display string, not a collection: brand names are joined with 、 and end in "...",
     * and nothing here splits it into separate items.
     */
    private String carbiaoList;
    /**
     * An Android resource id taken from R.mipmap, so it is 0 until set and only means something
     * when resolved against the app's resources.
     */
    private int countryImage;
    private String countryName;


    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCarbiaoList() {
        return carbiaoList;
    }

    public void setCarbiaoList(String carbiaoList) {
        this.carbiaoList = carbiaoList;
    }

    public int getCountryImage() {
        return countryImage;
    }

    public void setCountryImage(int countryImage) {
        this.countryImage = countryImage;
    }

    /**
     * Ignores this instance's own fields and builds a new list of new objects on each call, so
     * editing a returned entry never changes what later calls return. Order is fixed, from index 0
     * (中国) to index 7 (日本).
     */
    public ArrayList<CountryCarBiaoInfo> getList(){
        ArrayList<CountryCarBiaoInfo> list = new ArrayList<>();
        //中国
        CountryCarBiaoInfo info1 = new CountryCarBiaoInfo();
        info1.setCarbiaoList("长城、海马、吉利、宝骏、长安、中华、传祺、奇瑞...");
        info1.setCountryImage(R.mipmap.zhongguo);
        info1.setCountryName("中国");
        list.add(info1);

        //英国
        CountryCarBiaoInfo info2 = new CountryCarBiaoInfo();
        info2.setCarbiaoList("宾利、阿斯顿马丁、劳斯莱斯、路虎、捷豹、路斯特...");
        info2.setCountryImage(R.mipmap.yingguo);
        info2.setCountryName("英国");
        list.add(info2);

        //德国
        CountryCarBiaoInfo info3 = new CountryCarBiaoInfo();
        info3.setCarbiaoList("大众、奥迪、奔驰、保时捷、宝马、迈巴赫...");
        info3.setCountryImage(R.mipmap.deguo);
        info3.setCountryName("德国");
        list.add(info3);

        //法国
        CountryCarBiaoInfo info4 = new CountryCarBiaoInfo();
        info4.setCarbiaoList("标致、雪铁龙、雷诺、布加迪威龙...");
        info4.setCountryImage(R.mipmap.faguo);
        info4.setCountryName("法国");
        list.add(info4);

        //意大利
        CountryCarBiaoInfo info5 = new CountryCarBiaoInfo();
        info5.setCarbiaoList("玛莎拉蒂、法拉利、菲亚特、兰博基尼、阿尔法罗密欧...");
        info5.setCountryImage(R.mipmap.yidali);
        info5.setCountryName("意大利");
        list.add(info5);

        //美国
        CountryCarBiaoInfo info6 = new CountryCarBiaoInfo();
        info6.setCarbiaoList("福特、凯迪拉克、林肯、福特、悍马...");
        info6.setCountryImage(R.mipmap.meiguo);
        info6.setCountryName("美国");
        list.add(info6);

        //韩国
        CountryCarBiaoInfo info7 = new CountryCarBiaoInfo();
        info7.setCarbiaoList("现代、起亚、双龙、现代劳恩斯...");
        info7.setCountryImage(R.mipmap.hanguo);
        info7.setCountryName("韩国");
        list.add(info7);

        //日本
        CountryCarBiaoInfo info8 = new CountryCarBiaoInfo();
        info8.setCarbiaoList("雷克萨斯、三菱、铃木、丰田、本田、马自达、斯巴鲁...");
        info8.setCountryImage(R.mipmap.riben);
        info8.setCountryName("日本");
        list.add(info8);

        return list;
    }
}
