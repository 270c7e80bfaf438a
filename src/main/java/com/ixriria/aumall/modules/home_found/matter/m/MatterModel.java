package com.ixriria.aumall.modules.home_found.matter.m;

import java.io.Serializable;

public class MatterModel implements Serializable {
}
