package com.obverex.dlexchange.model;

//充值实体类
public class RechargeModel {
}
