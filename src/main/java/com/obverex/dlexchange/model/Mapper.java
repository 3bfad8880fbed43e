package com.obverex.dlexchange.model;

/**
 * 映射实体类
 */
public class Mapper {
}
