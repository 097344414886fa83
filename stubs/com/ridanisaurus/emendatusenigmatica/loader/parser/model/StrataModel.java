// Stand-in for EE's StrataModel: a stone type that ores come in; the addon reads none of it.
package com.ridanisaurus.emendatusenigmatica.loader.parser.model;

public class StrataModel {
}
