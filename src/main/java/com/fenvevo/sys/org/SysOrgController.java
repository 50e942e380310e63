package com.fenvevo.sys.org;

import com.fenvevo.base.AbstractController;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *    组织结构
 *
 **/
@RestController
@RequestMapping("/sys/org")
public class SysOrgController extends AbstractController<SysOrgService, SysOrg> {
}
