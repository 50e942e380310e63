package com.fenvevo.module.mall.callcenter;

import com.fenvevo.base.AbstractController;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户咨询，客服工作台表 RestController
 *
 */
@RestController
@RequestMapping("/tb/customer/service")
public class TbCustomerServiceController extends AbstractController<TbCustomerServiceService, TbCustomerService> {}
