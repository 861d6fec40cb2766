package com.ralratec.cfleda.viewmodel

import h7.a_2

// 泛型类型标记，用于 Map<String, String> 的反序列化
internal class StringMapTypeToken : a_2<Map<String, String>>()
