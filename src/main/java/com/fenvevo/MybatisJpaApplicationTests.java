/*
 * Fills in a code-generation request for one database table and passes it to
 * CodeGenController.save, within the Spring context that SpringbootUnitTests starts. code() writes
 * the root directory and module name into the shared ConfigSysProperties bean, then reads them
 * back to build every output path. It copies the hasJava, hasVue and hasExpress flags into an
 * Option. test1 and test2 only print runtime details and the details of a caught exception.
 */
package com.fenvevo;

import com.fenvevo.base.config.ConfigSysProperties;
import com.fenvevo.gen.CodeGen;
import com.fenvevo.gen.CodeGenController;
import com.fenvevo.gen.Option;
import com.fenvevo.gen.express.Express;
import com.fenvevo.gen.vue.Vue;

import freemarker.template.TemplateException;

import org.junit.Assert;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

public class MybatisJpaApplicationTests extends SpringbootUnitTests{
	private static final Logger log = LoggerFactory.getLogger(MybatisJpaApplicationTests.class);

	@Autowired
	CodeGenController codeGenController;

	@Autowired
	ConfigSysProperties config;

	@Value("${spring.application.name}")
	private String appName;

	@Test
    public void code() throws TemplateException {
		// These setters change the injected configuration bean itself, so the getters called
		// further down return these values and not the ones from configuration.
		config.setProjectRootDir("D:/IdeaProjects/private_job/2020");
	    System.out.println("=========================================");
		String tableDesc = "意见反馈";
		String tableName = "tb_cms_feedback";
		// This replaces the injected spring.application.name. The value is both the project folder
		// under the root directory and the schema name.
		appName = "vue_school_action";  // 对应项目的文件夹名称
		config.setPackageModuleName("action");

		boolean hasJava = false;
		boolean hasVue = true;
		boolean hasExpress = false;

		System.out.println("=========================================");

		// Traced with root R: the CodeGen root becomes R/vue_school_action, the Java path
		// R/vue_school_action/java/, and the Vue path R/vue_school_action/web/src/page/action/.
		String dir =config.getProjectRootDir()+"/";
		String moduleName = config.getPackageModuleName();
		String dbSchema = appName;

		Option option = new Option();
		option.setJava(hasJava);
		option.setExpress(hasExpress);
		option.setVue(hasVue);
		option.setVux(false);
		option.setWechat(false);
		option.setAndroid(false);

        CodeGen codeGen = new CodeGen();
        codeGen.setRoot(dir + dbSchema);
		codeGen.setModuleName(moduleName);	// 模块名称
        codeGen.setSchema(dbSchema);
        codeGen.setTableName(tableName);

	    codeGen.setPackageName("com.fenvevo."+moduleName);// java包名
	    codeGen.setProjectPath(codeGen.getRoot()+"/java/");// java工程路径


	    Vue vue = new Vue();
	    vue.setFilePath(codeGen.getRoot()+"/web/src/page/"+moduleName+"/"); // vue文件所在路径
	    vue.setTitle(tableDesc);// 页面标题
	    vue.setFileName(tableName);
	    // Every underscore becomes a slash, so "tb_cms_feedback" gives the controller path
	    // "/tb/cms/feedback". An underscore has no special meaning in the regex that replaceAll
	    // takes.
	    vue.setControllerPath("/"+tableName.replaceAll("_","/"));
        vue.setExtend(false);// 是否已扩展文件
        vue.setDelete(true);
        vue.setAdd(true);
        vue.setUpdate(true);
        vue.setDetail(false);

        Express express= new Express();
        express.setRoutePath(codeGen.getRoot()+"/node/routes/");
        express.setSqlMapperPath(codeGen.getRoot()+"/node/server/mysql/mapper/tb/");

        // The Express paths are attached whatever hasExpress is set to.
        codeGen.setExpress(express);
        codeGen.setCss("background:#14a0b1db;color:#ffffff;btnBackground:#a3e1e0d6;btnText:#14a0b1;");// 颜色值示例
        codeGen.setVue(vue);
        codeGen.setOption(option);
        codeGenController.save(codeGen);

    }

	@Test
	public void test1(){
        System.out.println("当前线程："+Thread.currentThread().getName());
        System.out.println("工程根目录："+System.getProperty("user.dir"));
        System.out.println("CPUs："+Runtime.getRuntime().availableProcessors());
        System.out.println("10进制转16进制：Ox"+Integer.toHexString(3192));
        System.out.println("10进制转2进制：Ox"+Integer.toBinaryString(56));

        Assert.assertEquals(10,100);
	}

	@Test
	public void test2(){
		try{
			// Integer division by zero throws an ArithmeticException with the message "/ by zero".
			// It is caught just below, and its top stack frame is this test method.
			System.out.println(5/0);
		}catch(Exception e){
			System.out.println("e.getMessage:"+e.getMessage());
			StackTraceElement[] elements = e.getStackTrace();
			// 只打印栈顶元素
			if(elements.length > 0){
				StackTraceElement element = elements[0];
				System.out.println("getClassName:"+element.getClassName());
				System.out.println("getFileName:"+element.getFileName());
				System.out.println("getLineNumber:"+element.getLineNumber());
				System.out.println("getMethodName:"+element.getMethodName());
			}
		}
	}

}
