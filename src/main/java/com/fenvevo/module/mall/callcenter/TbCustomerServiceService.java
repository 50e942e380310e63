package com.fenvevo.module.mall.callcenter;

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

/**
 * 用户咨询，客服工作台表 Service实现
 *
 */
@Service
public class TbCustomerServiceService extends AbstractService<TbCustomerServiceMapper, TbCustomerService> {}
