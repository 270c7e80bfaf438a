package com.ixriria.aumall.modules.Live.model

import java.io.Serializable

/**
 * Serializable, so every field type must stay serializable too. The UI flag expand is in the
 * constructor, so toggling it changes equals and hashCode. Only goodsType and expand have
 * defaults; every other argument must be passed.
 */
data class PlaybackNodeModel(
    var activityType: Int?,
    var goodsType: String = "normal",//NORMAL 普通商品 KOOL 选品 KOOL_DIRECTION 企业微信 TENCENT_VISION 视频号
    var activityId: Int?,//活动id (没有 为0，有为 具体商品活动id)
    var appCost: String?,//成本价
    var endTime: String?,//结束时间
    var goodsNoStr: String?,//商品编码
    var id: Int?,//商品表中id
    var img: String?,//封面(一般是主图)
    var isIncludeFreight: Int?,//是否包含运费:1:包含运费,0:不包含运费
    var isIncludeTax: Int?,//是否包含税费:1:包含税费,0:不包含税费
    var isMainProduct: Int?,//是否主货品:1:是,0:否
    var isSale: Int?,//上下架状态:1:上架 0:下架
    var labelList: List<String>?,//商品标签
    var liveProductId: Int?,//直播间商品关系表id
    var productId: Int?,//商品id
    var marketPrice: Number?,//市场价
    var name: String?,//商品名称
    var point: Int?,//积分
    var purchasePrice: Number?,//采购价
    var sellPoint: String?,//特色卖点（积分抵扣）无特色卖点不显示
    var sellPrice: Number?,//售价
    var sort: Int?,//排序
    var startTime: String?,//开始时间
    var startTimeLong: Int?,//开始时长
    var startTimestamp: Int?,//直播开始时间戳
    var thirdGroup: String?,//分类id
    var titleImg: String?,//商品主图(多张分号分隔"http://xx.xx;http://xx.xx")
    var vipPrice: Number?,//会员价
    var expand: Boolean = false,//列表是否展开
) : Serializable
