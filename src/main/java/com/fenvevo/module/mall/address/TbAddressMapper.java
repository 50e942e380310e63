package com.fenvevo.module.mall.address;

import com.fenvevo.base.AbstractMapper;

/**
 * 记录用户收货地址 Mapper 接口
 *
 */
public interface TbAddressMapper extends AbstractMapper<TbAddress> {}
