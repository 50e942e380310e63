package com.fenvevo.module.mall.address;

import com.fenvevo.base.AbstractController;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 记录用户收货地址 RestController
 *
 */
@RestController
@RequestMapping("/tb/address")
public class TbAddressController extends AbstractController<TbAddressService, TbAddress> {}
