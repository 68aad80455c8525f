package com.example.egret_sdk;

/**
 * Message command names; the JS side matches on each constant's name, so renaming one breaks the
 * protocol, while the order does not matter.
 */
enum enumMessFunCom {
    test,//测试信息
    toaster,//吐丝信息
    tips,//提示信息
    tipsWin,
    nativeInfo,//原生信息
    back,//返回主界面
    exit,//退出游戏
    openUrl,//打开网页 应用内
    location,
    playVideo,
    onPlayCp,
    onPlaySp,
    onPlayHf,
    onHideHf,
    onStartPlaySp,
    onReward,
    onSpFail,
    onSpClose,
    dsp,
    exitDsp,
    dspData,
    openliulanqi,
    changeType,
    changeTypes,
    closeCsp,
    openCsp,
    openDsp,
    closeDsp,
    copyText,//复制文本
    getCopyText,//获取粘贴文本
    shimingFlag,//实名状态
    openShiming,//开启实名
    gamePackter;
}
