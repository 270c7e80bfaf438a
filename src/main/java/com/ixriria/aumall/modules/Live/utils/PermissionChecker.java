package com.ixriria.aumall.modules.Live.utils;

public class PermissionChecker {
}
