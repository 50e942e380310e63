package com.fenvevo.module.mall.callcenter;

import com.fenvevo.base.AbstractMapper;

/**
 * 用户咨询，客服工作台表 Mapper 接口
 *
 */
public interface TbCustomerServiceMapper extends AbstractMapper<TbCustomerService> {}
