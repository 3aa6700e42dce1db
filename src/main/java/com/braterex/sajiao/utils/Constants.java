/*
 * Holds two fixed pools of strings that Utils samples at random: commentContent, 23 short Chinese
 * phrases, and youkeUrls, 55 absolute image addresses. Neither array is read here.
 * Utils.getCommentContentValue and Utils.getCommentYoukeUrl each pick one element by a uniform
 * random index from 0 to length minus one, so every entry is equally likely and the order of
 * entries carries no meaning. Both fields are public, static and not final, so any code can
 * reassign or overwrite them, and every later pick in the process sees the change.
 */
package com.braterex.sajiao.utils;

/**
 * Only static state lives here, and the class itself holds no behaviour. Entries may be added to
 * or removed from either array freely, because the samplers read the current length on every call
 * and no count needs updating elsewhere. Keep each array non-empty: an empty one makes
 * Random.nextInt(0) throw IllegalArgumentException on the next pick. A null element would be
 * passed back unchanged to the sampler's caller. Blank lines inside youkeUrls only group the
 * literals; they add no elements.
 */
public class Constants {
    // 评论内容

    public static String[] commentContent = {
            "靡靡之音 余音绕梁","余音绕梁 珠圆玉润","珠圆玉润 字正腔圆",
            "燕语莺声 娓娓动听","娓娓动听 玉石之声","玉石之声 细弱游丝",
            "洋洋盈耳 袅袅余音","余音饶梁 沉鱼出听","甜美 优雅 可爱",
            "清脆而明亮的 犹若林籁泉韵","侧听佳人细语 品清甜润肺","柔含娇羞 嗲嗲夺人",
            "风风韵韵 悠长婉转","如清泉入口 如流水击石","如微风拂叶 如指绕青丝",
            "温柔的像是要滴出水来","银铃般 清脆 甜美 甜甜","娇媚 娇美 轻柔",
            "迷离得柔媚 软甜的声音","甜美 磁性 性感 娃娃音","略带些娇嗔与矫做 亦真亦幻",
            "亦真亦幻 有些飘有些软","人靓声甜 鸟语花香"    };

    // 游客图片地址
    public static String[] youkeUrls = {
            "http://p2.wmpic.me/article/2017/09/07/1504752832_WnQiaQMX.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_bZAWWLFo.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_mLKMqnrY.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_dvAFkNuh.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_jIPjeNgu.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_caQMbHXw.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_XAShYqgk.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_jWnjFIHw.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_WAtqRhpK.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_tYVqrceO.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_RbjdPIjw.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_yWFcGLyA.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_NFgoUngE.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_JPTKqFBi.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504752832_AWWaUKAZ.jpg",

            "http://p2.wmpic.me/article/2017/09/07/1504766773_GwHPtHqC.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504766773_ngEXaGqL.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504766773_oYMJfrsT.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504766773_FbwiHQzA.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504766773_fskgRrxI.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504766773_olReacIo.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504766773_IFONWSip.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504766773_pLwcBDkR.jpg",

            "http://p1.wmpic.me/article/2017/09/07/1504752636_pWdNEjBl.jpg",
            "http://p1.wmpic.me/article/2017/09/07/1504752636_HXRceUrO.jpg",
            "http://p1.wmpic.me/article/2017/09/07/1504752636_AwMrvPgA.jpg",
            "http://p1.wmpic.me/article/2017/09/07/1504752636_QFtBEpZm.jpg",
            "http://p1.wmpic.me/article/2017/09/07/1504752636_zeUHDwzT.jpg",

            "http://p2.wmpic.me/article/2017/09/07/1504767415_keFLvxcs.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504767415_qyqkxqYP.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504767415_tIwyoFLv.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504767415_EPdIAIkC.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504767415_viPrGGTE.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504767415_KNssCZHN.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504767415_hCRLxXAk.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504767415_SGNyGpMB.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504767415_KgPFrXEw.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504767415_LLVgrCbm.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504767415_PRgGoAMe.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504767415_DdgdbPQV.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_ppQTnZIx.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_tPhkDAjW.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_XPhYUzXJ.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_GLbnOWLy.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_iJvokwQQ.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_GTopKCgT.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_uVttRXDT.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_mPxKoDND.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_ZnXvHnhj.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_XhRvrIDA.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_dDffwRdh.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_PZuxeFoM.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_yhtFxHVN.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_RWGHlccb.jpg",
            "http://p2.wmpic.me/article/2017/09/07/1504765951_gKRiVpJz.jpg"
    };

}
