/*
 * REST endpoints under /code/gen for browsing schemas and tables, creating a table from submitted
 * SQL, and running code generation. Generation goes through save, which may register a menu entry,
 * derives class, variable and URI names, loads columns through the service, and then hands the
 * filled CodeGen to each platform generator in turn.
 */
package com.fenvevo.gen;

import cn.hutool.core.util.StrUtil;

import com.fenvevo.base.AbstractController;
import com.fenvevo.base.util.StringUtils;
import com.fenvevo.base.vo.ResultVO;
import com.fenvevo.gen.android.AndroidGen;
import com.fenvevo.gen.express.ExpressGen;
import com.fenvevo.gen.springboot.SpringBootGen;
import com.fenvevo.gen.vue.VueGen;
import com.fenvevo.gen.vux.VuxGen;
import com.fenvevo.gen.wechat.WechatGen;
import com.fenvevo.sys.SystemMapper;
import com.fenvevo.sys.menu.SysMenu;
import com.fenvevo.sys.menu.SysMenuService;
import com.fenvevo.sys.rolemenu.SysRoleMenu;
import com.fenvevo.sys.rolemenu.SysRoleMenuService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/code/gen")
@CrossOrigin
public class CodeGenController extends AbstractController<CodeGenService, CodeGen> {
	@Autowired
	SysMenuService sysMenuService;
	@Autowired
	SysRoleMenuService sysRoleMenuService;
	@Autowired
	SystemMapper systemMapper;

	@GetMapping("schema")
	public List<Column> schemaList() {
		return service.schemaList();
	}
	
	@GetMapping("table")
	public List<Column> tableList(Column param) {
		return service.tableList(param);
	}

	/**
	 * Formats each table as "name|comment" and keeps those starting with the requested classify
	 * prefix, so "sys_user|Users" passes for "sys"; save accepts this same combined form.
	 */
	@GetMapping("tb/name")
	public List<String> tbNameList(Column param) {
		List<Column> tables = service.tableList(param);
		return tables.stream()
				.map(x -> x.getTableName() + "|" + x.getTableComment())
				.filter(x -> x.startsWith(param.getTableClassify()))
				.collect(Collectors.toList());
	}

	/**
	 * Doubles any backtick in the name, so "a`b" is sent as "a``b" and stays within the quoted
	 * identifier.
	 */
	@PostMapping("table")
	public ResultVO genTable(@RequestBody CodeGen codeGen) {
		// 表名作为带引号的标识符，表注释作为参数
		systemMapper.createTable(codeGen.getTableName().replace("`", "``"), codeGen.getSql(), codeGen.getSchema());
		return ResultVO.success();
	}

	/**
	 * Adds a menu under parent 9 for the route unless one with that href already exists. Its id is
	 * one above the highest existing child id over 900, and the new menu is granted to role 1.
	 */
	private void menuInit(String name, String route) {
		List<SysMenu> list = sysMenuService.findList(new SysMenu());
		boolean created = false;
		// With children 901 and 903 the new id is 904; with no child above 900 it is 901.
		int currentId = 900;
		int parentId = 9;
		for (SysMenu menu : list) {
			if (menu.getHref().equals(route)) {
				created = true;
			}
			if (menu.getParentId() == parentId && menu.getId() > currentId) {
				currentId = menu.getId();
			}
		}
		if (!created) {
			SysMenu sysMenu = new SysMenu();
			sysMenu.setId(currentId + 1);
			sysMenu.setParentId(parentId);
			sysMenu.setName(name);
			sysMenu.setHref(route);
			sysMenu.setEnabled("on");
			sysMenu.setIcon("el-icon-document");
			sysMenuService.save(sysMenu);

			SysRoleMenu roleMenu = new SysRoleMenu();
			roleMenu.setRoleId(1);
			roleMenu.setMenuId(sysMenu.getId());
			sysRoleMenuService.save(roleMenu);
		}
	}

	@Override
	public ResultVO save(CodeGen codeGen) {
		// A name like "sys_user|Users" yields menu "Users" at "/sys_user"; a plain name skips the
		// menu, and split[0] is still the bare table name.
		String[] split = codeGen.getTableName().split("\\|");
		if (split.length == 2) {
			menuInit(split[1], "/" + split[0]);
		}

		codeGen.setTableName(split[0]);
		codeGen.setClassName(StringUtils.toCapitalizeCamelCase(codeGen.getTableName()));
		codeGen.setEntityVar(StrUtil.toCamelCase(codeGen.getTableName()));
		codeGen.setRequestUri(parseUri(codeGen.getTableName()));

		// Columns must be loaded before the flag loop and the generators, and loading also sets
		// the primary key on codeGen.
		codeGen.setColumns(this.service.fetchColumns(codeGen));
		codeGen.setPageStyle(new PageStyle(codeGen.getCss()));

		for (Column column : codeGen.getColumns()) {
			if ("userId".equals(column.getField())) {
				codeGen.setHasUserIdColumn(true);
			}
			if ("state".equals(column.getField())) {
				codeGen.setHasStateColumn(true);
			}
		}
		try {
			SpringBootGen.gen(codeGen);
			ExpressGen.gen(codeGen);

			VueGen.gen(codeGen);
			VuxGen.gen(codeGen);

			WechatGen.gen(codeGen);
			AndroidGen.gen(codeGen);
		} catch (Exception e) {
			e.printStackTrace();
			return error(e);
		}
        return ResultVO.success();
	}

	/**
	 * Turns each underscore-separated segment into a path part, so "sys_user" becomes "/sys/user".
	 */
	private String parseUri(String tableName) {
		String[] split = tableName.split("_");
		StringBuilder uri = new StringBuilder();
		for (String seg : split) {
			uri.append("/").append(seg);
		}
		return uri.toString();
	}

}
