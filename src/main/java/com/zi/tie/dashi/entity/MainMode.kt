package com.zi.tie.dashi.entity

import java.io.Serializable

// 字体：标题和字体文件在 assets 中的路径
class MainMode(val title: String, val path: String) : Serializable
