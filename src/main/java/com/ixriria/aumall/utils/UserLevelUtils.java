/*
 * Styles a user's nickname and badge views by level in one call. A null or 0 level gets the
 * caller's colour with crown, tag and icon hidden. Levels 1 to 3 each set a name colour, level
 * icon, tag text and tag background, and the crown is shown only for level 1.
 */
package com.ixriria.aumall.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;

/**
 * 根据用户等级进行用户名称图标的更替设置
 */
public class UserLevelUtils {

    /**
     * @param level 用户级别，0-正常用户，1-熊猫官方，2-金V达人，3-熊猫达人
     * @param name TextView name 设置昵称显示
     * @param levelTit 正常用户的昵称颜色
     * @param crown ImageView crown 是否显示 牌 标识，官方显示，其它隐藏
     * @param tagText TextView tv 标签文字，官方显示熊猫官方，大V显示金V达人
     * @param levelIco ImageView imageView 用户等级标识图标
     * @param context
     */
    public static void setUserIconByLevel(Integer level, TextView name, int levelTit, ImageView crown, TextView tagText, ImageView levelIco, Context context) {
        // Null is tested first, so the later comparisons never unbox a null Integer. levelTit is a
        // colour resource id that is resolved through getColor.
        if (level == null || level == 0) {
            name.setTextColor(context.getResources().getColor(levelTit));
            crown.setVisibility(View.GONE);
            tagText.setVisibility(View.GONE);
            levelIco.setVisibility(View.GONE);
        }else if(level == 1){
            crown.setVisibility(View.VISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.colorfb8b63));
            levelIco.setVisibility(View.VISIBLE);
            levelIco.setImageResource(R.mipmap.xmgf_head);
            tagText.setVisibility(View.VISIBLE);
            tagText.setText("熊猫官方");
            tagText.setBackgroundResource(R.drawable.item_falls_head_bg_guanfang);
        }else if(level == 2){
            crown.setVisibility(View.GONE);
            name.setTextColor(context.getResources().getColor(R.color.colordbc291));
            levelIco.setVisibility(View.VISIBLE);
            levelIco.setImageResource(R.mipmap.jvdr_head);
            tagText.setVisibility(View.VISIBLE);
            tagText.setText("金V达人");
            tagText.setBackgroundResource(R.drawable.item_falls_head_bg_jinv);
            tagText.setVisibility(View.VISIBLE);
        }else if(level == 3){
            // Any level outside 0 to 3, such as 4 or -1, matches no branch and leaves all four
            // views as they were, so reused views keep their earlier styling.
            crown.setVisibility(View.GONE);
            name.setTextColor(context.getResources().getColor(R.color.colorff333));
            levelIco.setVisibility(View.VISIBLE);
            levelIco.setImageResource(R.mipmap.xmdr_head);
            tagText.setVisibility(View.VISIBLE);
            tagText.setText("熊猫达人");
            tagText.setBackgroundResource(R.drawable.item_falls_head_bg_daren);
            tagText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 正常用户的昵称颜色默认为白色
     */
    public static void setUserIconByLevel(Integer level, TextView name, ImageView crown, TextView tagText, ImageView levelIco, Context context) {
        // Uses R.color.white as the nickname colour for level null or 0.
        setUserIconByLevel(level, name, R.color.white, crown, tagText, levelIco, context);
    }
}
