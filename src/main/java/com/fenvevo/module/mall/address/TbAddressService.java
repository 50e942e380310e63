package com.fenvevo.module.mall.address;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

/**
 * 记录用户收货地址 Service实现
 *
 */
@Service
public class TbAddressService extends            AbstractService<TbAddressMapper, TbAddress> {
}
