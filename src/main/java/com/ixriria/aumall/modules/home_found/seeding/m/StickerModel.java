package com.ixriria.aumall.modules.home_found.seeding.m;

import java.io.Serializable;

public class StickerModel implements Serializable {
}
