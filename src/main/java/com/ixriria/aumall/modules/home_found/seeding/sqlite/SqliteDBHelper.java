/*
 * Keeps post drafts as rows of the grass table in the grass_db SQLite database, with each draft
 * found by its uuid column. insertToDB adds a row, updateToDB rewrites one, deleteLamp removes it,
 * and getDbGrassModelByUUId and queryGrassAll read rows back into UpGrassModel objects. Lists and
 * maps are stored as Gson JSON text and path lists as PathUtil strings. mediatype decides which
 * columns a row fills: 1 uses pic, picmap and mergepath, and 2 uses localcover and cover. Empty
 * collections are saved as "" or left out, and the readers skip empty text, so those fields stay
 * unset on the model.
 */
package com.ixriria.aumall.modules.home_found.seeding.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.utils.PathUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 草稿数据库存储帮助类
 */
public class SqliteDBHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade for databases already on the device, so
     * every column added to onCreate needs a matching step there.
     */
    private static final String DATABASE_NAME = "grass_db";
    private static final String TABLE_NAME = "grass";
    private static final int VERSION = 6;

    public SqliteDBHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }
    /**
     * Lets a caller pick the database file, cursor factory and version instead of grass_db at 6;
     * the table is still named grass.
     */
    public SqliteDBHelper(Context context, String name,SQLiteDatabase.CursorFactory factory,int version){
        super(context,name,factory,version);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建表
        String sql = "create table "+TABLE_NAME+"(pid integer primary key autoincrement,uuid varchar(255),title varchar(255),content text,pic text,labelmap text,picmap text,mergepath text,localcover text,cover text,mediatype integer,brandList text,goodsList text,labelIdList text)";
        // The created table already has brandList, goodsList and labelIdList, so a fresh install
        // at version 6 never runs onUpgrade. uuid has no unique constraint, so the schema allows
        // two rows with one uuid.
        db.execSQL(sql);
    }

    /**
     * Each step tests oldVersion on its own, so the steps chain. From 4, both blocks run and add
     * brandList, goodsList and labelIdList; from 5, only labelIdList is added. Older rows read
     * these new columns as null, which the readers treat like empty text.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 数据库升级
        if (oldVersion < 5) {
            // 旧版本低于5时，添加brandList和goodsList字段
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN brandList TEXT");
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN goodsList TEXT");
        }
        if (oldVersion < 6) {
            // 旧版本低于6时，添加labelIdList字段
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN labelIdList TEXT");
        }
    }
    /**
     * Deletes every row with this uuid and returns how many went, 0 if none matched.
     * String.valueOf turns a null uuid into the text "null".
     */
    public int deleteLamp(String uuid){
        //删除草稿
        SQLiteDatabase database = getWritableDatabase();
        int rows = database.delete(TABLE_NAME, "uuid=?", new String[]{String.valueOf(uuid)});
        return rows;
    }
    /**
     * Only the columns put into values change in the row with this uuid. title and content are
     * always written. Every other column is written only when its source is non-empty or belongs
     * to this mediaType, so a list emptied since the last save leaves its older JSON in the row.
     */
    public void updateToDB(String title, String content, String uuid, List<String> pic, UpGrassModel grassModel){
        //更新数据
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content",content);
        String labelListJson;
        Gson gson = new Gson();
        // picList is saved in the labelmap column, which both readers decode back into picList.
        if (grassModel.getPicList() != null && grassModel.getPicList().size() > 0){
            labelListJson = gson.toJson(grassModel.getPicList());
            values.put("labelmap", labelListJson);
        }
        // Type 1 writes the image path lists and picMap, type 2 writes the local and remote cover,
        // and any other type writes neither group.
        if (grassModel.getMediaType() == 1) {
            values.put("pic", PathUtil.toPath(pic));
            values.put("mergepath", PathUtil.toPath(grassModel.getMergeBeforeImagePath()));
            if (grassModel.getPicMap() != null) {
                if (grassModel.getPicMap().size() > 0) {
                    String s = gson.toJson(grassModel.getPicMap());
                    values.put("picmap", s);
                }
            }
        }else if (grassModel.getMediaType() == 2){
            values.put("localcover", grassModel.getLocalCover());
            values.put("cover", grassModel.getCover());

        }
        // 保存品牌和商品列表
        if (grassModel.getBrandList() != null && grassModel.getBrandList().size() > 0) {
            values.put("brandList", gson.toJson(grassModel.getBrandList()));
        }
        if (grassModel.getGoodsList() != null && grassModel.getGoodsList().size() > 0) {
            values.put("goodsList", gson.toJson(grassModel.getGoodsList()));
        }
        // 保存labelIdList
        if (grassModel.getLabelIdList() != null && grassModel.getLabelIdList().size() > 0) {
            values.put("labelIdList", gson.toJson(grassModel.getLabelIdList()));
        }
        SQLiteDatabase database = getWritableDatabase();
        // The update count is dropped, so an unknown uuid changes nothing and adds no row.
        database.update(TABLE_NAME,values,"uuid=?",new String[]{String.valueOf(uuid)});
    }



    /**
     * Adds a row without looking for an existing uuid, so two calls for one draft leave two rows.
     * Only mediaType 1 and 2 insert anything; any other value goes straight to close. Null or
     * empty collections are stored as "" instead of JSON.
     */
    public void insertToDB(String title, String content, String uuid, List<String> pic, UpGrassModel grassModel){
        SQLiteDatabase database = getWritableDatabase();
        if (grassModel.getMediaType() == 1) {
            String labelListJson;
            
            Gson gson = new Gson();
            
            if (grassModel.getPicList() != null && grassModel.getPicList().size() > 0){
                labelListJson = gson.toJson(grassModel.getPicList());
            }else {
                labelListJson = "";
            }
            String picMapJson = "";
            if (grassModel.getPicMap() != null) {
                if (grassModel.getPicMap().size() > 0) {
                    picMapJson = gson.toJson(grassModel.getPicMap());
                }
            }
            // 保存品牌和商品列表到brandList和goodsList字段
            String brandListJson = "";
            String goodsListJson = "";
            String labelIdListJson = "";
            if (grassModel.getBrandList() != null && grassModel.getBrandList().size() > 0) {
                brandListJson = gson.toJson(grassModel.getBrandList());
            }
            if (grassModel.getGoodsList() != null && grassModel.getGoodsList().size() > 0) {
                goodsListJson = gson.toJson(grassModel.getGoodsList());
            }
            // 保存labelIdList
            if (grassModel.getLabelIdList() != null && grassModel.getLabelIdList().size() > 0) {
                labelIdListJson = gson.toJson(grassModel.getLabelIdList());
            }
            // Values bind to the placeholders in column order. For image drafts, localcover and
            // cover are left null.
            database.execSQL("insert into " + TABLE_NAME + " (`title`,`content`,`uuid`,`pic`,`labelmap`,`picmap`,`mergepath`,`mediatype`,`brandList`,`goodsList`,`labelIdList`) values (?,?,?,?,?,?,?,?,?,?,?)", new Object[]{title, content, uuid, PathUtil.toPath(pic),labelListJson,picMapJson, PathUtil.toPath(grassModel.getMergeBeforeImagePath()),grassModel.getMediaType(),brandListJson,goodsListJson,labelIdListJson});
        }else if (grassModel.getMediaType() == 2){
            String labelListJson;
            Gson gson = new Gson();
            if (grassModel.getPicList() != null && grassModel.getPicList().size() > 0){
                labelListJson = gson.toJson(grassModel.getPicList());
            }else {
                labelListJson = "";
            }
            // 保存品牌和商品列表到brandList和goodsList字段
            String brandListJson = "";
            String goodsListJson = "";
            String labelIdListJson = "";
            if (grassModel.getBrandList() != null && grassModel.getBrandList().size() > 0) {
                brandListJson = gson.toJson(grassModel.getBrandList());
            }
            if (grassModel.getGoodsList() != null && grassModel.getGoodsList().size() > 0) {
                goodsListJson = gson.toJson(grassModel.getGoodsList());
            }
            // 保存labelIdList
            if (grassModel.getLabelIdList() != null && grassModel.getLabelIdList().size() > 0) {
                labelIdListJson = gson.toJson(grassModel.getLabelIdList());
            }
            // Video drafts leave pic, picmap and mergepath null, and picMap is not saved here even
            // when the model has one.
            database.execSQL("insert into " + TABLE_NAME + " (`title`,`content`,`uuid`,`labelmap`,`localcover`,`cover`,`mediatype`,`brandList`,`goodsList`,`labelIdList`) values (?,?,?,?,?,?,?,?,?,?)", new Object[]{title, content, uuid,labelListJson, grassModel.getLocalCover(),grassModel.getCover(),grassModel.getMediaType(),brandListJson,goodsListJson,labelIdListJson});
        }
        database.close();
    }
    /**
     * Returns null when no row has this uuid. When several do, each pass replaces model, so the
     * last row the cursor yields is returned.
     */
    public UpGrassModel getDbGrassModelByUUId(String uuId){
        //查询数据
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.query(TABLE_NAME, null, "uuid=?",new String[]{uuId}, null, null,null);
        UpGrassModel model = null;
        while (cursor.moveToNext()){
            model = new UpGrassModel();
            model.setUuId(cursor.getString(cursor.getColumnIndex("uuid")));
            model.setContent(cursor.getString(cursor.getColumnIndex("content")));
            model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            String lrupic = cursor.getString(cursor.getColumnIndex("pic"));
            String string = cursor.getString(cursor.getColumnIndex("labelmap"));
            String picMapstr = cursor.getString(cursor.getColumnIndex("picmap"));
            String mergepath = cursor.getString(cursor.getColumnIndex("mergepath"));
            String brandListstr = cursor.getString(cursor.getColumnIndex("brandList"));
            String goodsListstr = cursor.getString(cursor.getColumnIndex("goodsList"));
            String labelIdListstr = cursor.getString(cursor.getColumnIndex("labelIdList"));
            // pic and mergepath are split back with PathUtil.getPathsCutDouHao from the strings
            // PathUtil.toPath wrote on save.
            model.setLocalLruCaheImage(PathUtil.getPathsCutDouHao(lrupic));
            model.setMergeBeforeImagePath(PathUtil.getPathsCutDouHao(mergepath));
            model.setMediaType(cursor.getInt(cursor.getColumnIndex("mediatype")));
            model.setCover(cursor.getString(cursor.getColumnIndex("cover")));
            model.setLocalCover(cursor.getString(cursor.getColumnIndex("localcover")));
            Gson gson = new Gson();
            // labelmap and picmap both decode with this Map<String, List<TagUpLoadModel>> type,
            // matching how picList and picMap were serialized.
            java.lang.reflect.Type listType = new TypeToken<Map<String,List<TagUpLoadModel>>>(){}.getType();
            // TextUtils.isEmpty is true both for null columns (rows from before an upgrade, or
            // type-specific columns left unset) and for the "" that insertToDB stores for empty
            // lists, so in either case the field is not set.
            if (!TextUtils.isEmpty(string)) {
                Map<String,List<TagUpLoadModel>>  pictablist = gson.fromJson(string, listType);
                model.setPicList(pictablist);
            }
            if (!TextUtils.isEmpty(picMapstr)) {
                Map<String,List<TagUpLoadModel>>  picMap = gson.fromJson(picMapstr, listType);
                model.setPicMap(picMap);
            }
            // 解析品牌和商品列表
            if (!TextUtils.isEmpty(brandListstr)) {
                java.lang.reflect.Type brandListType = new TypeToken<List<BrandModel>>(){}.getType();
                List<BrandModel> brandList = gson.fromJson(brandListstr, brandListType);
                model.setBrandList(brandList);
            }
            if (!TextUtils.isEmpty(goodsListstr)) {
                java.lang.reflect.Type goodsListType = new TypeToken<List<GoodListInfo>>(){}.getType();
                List<GoodListInfo> goodsList = gson.fromJson(goodsListstr, goodsListType);
                model.setGoodsList(goodsList);
            }
            // 解析labelIdList
            if (!TextUtils.isEmpty(labelIdListstr)) {
                java.lang.reflect.Type labelIdListType = new TypeToken<List<Integer>>(){}.getType();
                List<Integer> labelIdList = gson.fromJson(labelIdListstr, labelIdListType);
                model.setLabelIdList(labelIdList);
            }
        }
        cursor.close();
        return model;
    }
    /**
     * Builds one model per row, in whatever order the query without ORDER BY returns, and decodes
     * columns the same way as getDbGrassModelByUUId. An empty table gives an empty list, never
     * null.
     */
    public List<UpGrassModel> queryGrassAll(){
        //查询数据
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, null);
        List<UpGrassModel> list = new ArrayList<>();
        while (cursor.moveToNext()){
            UpGrassModel model = new UpGrassModel();
            model.setUuId(cursor.getString(cursor.getColumnIndex("uuid")));
            model.setContent(cursor.getString(cursor.getColumnIndex("content")));
            model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            String pic = cursor.getString(cursor.getColumnIndex("pic"));
            String string = cursor.getString(cursor.getColumnIndex("labelmap"));
            String picMapstr = cursor.getString(cursor.getColumnIndex("picmap"));
            String mergePath = cursor.getString(cursor.getColumnIndex("mergepath"));
            String brandListstr = cursor.getString(cursor.getColumnIndex("brandList"));
            String goodsListstr = cursor.getString(cursor.getColumnIndex("goodsList"));
            String labelIdListstr = cursor.getString(cursor.getColumnIndex("labelIdList"));
            model.setLocalLruCaheImage(PathUtil.getPathsCutDouHao(pic));
            model.setMergeBeforeImagePath(PathUtil.getPathsCutDouHao(mergePath));
            model.setMediaType(cursor.getInt(cursor.getColumnIndex("mediatype")));
            model.setCover(cursor.getString(cursor.getColumnIndex("cover")));
            model.setLocalCover(cursor.getString(cursor.getColumnIndex("localcover")));
            Gson gson = new Gson();
            java.lang.reflect.Type listType = new TypeToken<Map<String,List<TagUpLoadModel>>>(){}.getType();
            if (!TextUtils.isEmpty(string)) {
                Map<String,List<TagUpLoadModel>>  pictablist = gson.fromJson(string, listType);
                model.setPicList(pictablist);
            }
            if (!TextUtils.isEmpty(picMapstr)) {
                Map<String,List<TagUpLoadModel>>  picMap = gson.fromJson(picMapstr, listType);
                model.setPicMap(picMap);
            }
            // 解析品牌和商品列表
            if (!TextUtils.isEmpty(brandListstr)) {
                java.lang.reflect.Type brandListType = new TypeToken<List<BrandModel>>(){}.getType();
                List<BrandModel> brandList = gson.fromJson(brandListstr, brandListType);
                model.setBrandList(brandList);
            }
            if (!TextUtils.isEmpty(goodsListstr)) {
                java.lang.reflect.Type goodsListType = new TypeToken<List<GoodListInfo>>(){}.getType();
                List<GoodListInfo> goodsList = gson.fromJson(goodsListstr, goodsListType);
                model.setGoodsList(goodsList);
            }
            // 解析labelIdList
            if (!TextUtils.isEmpty(labelIdListstr)) {
                java.lang.reflect.Type labelIdListType = new TypeToken<List<Integer>>(){}.getType();
                List<Integer> labelIdList = gson.fromJson(labelIdListstr, labelIdListType);
                model.setLabelIdList(labelIdList);
            }
            list.add(model);
        }
        cursor.close();
        return list;
    }
}
