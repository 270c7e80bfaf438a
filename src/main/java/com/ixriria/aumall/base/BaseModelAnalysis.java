package com.ixriria.aumall.base;

import java.util.Map;

/**
 * Reply of the share-link analysis (analysisGoodsDetail): the envelope with a free-form data map.
 */
public class BaseModelAnalysis extends BaseModel<Map<String, Object>> {
}
