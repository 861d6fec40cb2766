package com.ralratec.cfleda.viewmodel

import com.google.gson.reflect.TypeToken

// 泛型类型标记，用于 Map<String, String> 的反序列化
internal class StringMapTypeToken : TypeToken<Map<String, String>>()
