/*
 * Dumps the control, parameters and result sets of a ResponseEvent or an Event to standard output
 * for debugging. Both methods walk the same three Hashtables in the same order and differ only in
 * how result rows print. Keys are visited in Hashtable iteration order, which is unspecified, so
 * the order of the output lines can vary.
 */
package com.jalroria.commons.debug;

import com.jalroria.commons.event.Event;
import com.jalroria.commons.event.ResponseEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListIterator;

/**
 *将Event与ResponseEvent中的数据输出到控制台,供调试使用
 */
public class WriteObjectInfor {

	/**
	 * Expects every control and parameter value to be a String, and every result set to be an
	 * ArrayList of HashMaps with String values. Other types throw ClassCastException, and a table
	 * set to null throws NullPointerException.
	 */
	public static void writeResponseEvent(ResponseEvent event){

		Hashtable control  = event.getControl();	
		Iterator itcontrol = control.keySet().iterator();
		System.out.println("-------- CONTROL ---------");
		while(itcontrol.hasNext()){
			String name = (String)itcontrol.next();
			String value = (String)control.get(name);
			System.out.println("NAME: "+name+" VALUE: "+value);
		}
		Hashtable param = event.getParameters();
		Iterator itparam  = param.keySet().iterator();
		System.out.println("-------- PARAMETER ---------");
		while(itparam.hasNext()){
			String name = (String)itparam.next();
			String value = (String)param.get(name);
			System.out.println("NAME: "+name+" VALUE: "+value);
		}	
		
		Hashtable  results =event.getResultsets();
		Iterator itres    = results.keySet().iterator();
		System.out.println("-------- TABLES ---------");			
		while(itres.hasNext()){
			String name = (String)itres.next();
			System.out.println("\n------ResultName: "+name);
			ArrayList arrayList = (ArrayList)results.get(name);
			ListIterator listIterator = arrayList.listIterator();
			while (listIterator.hasNext()) {
			    HashMap hashMap = (HashMap) listIterator.next();
			    Iterator it = hashMap.keySet().iterator();
			    while(it.hasNext())
			    {
			    	String namefield = (String)it.next();
			    	String valuefield = (String)hashMap.get(namefield);
			    	// Prints only the values, each followed by a comma and a space, so a row with
			    	// fields A=1 and B=2 prints as "1, 2, " in HashMap iteration order.
			    	System.out.print(valuefield+", ");
			    }
			    System.out.println();
			}
		}
	}

	/**
	 * Does the same walk as writeResponseEvent with the same type expectations, but prints each
	 * row field on its own NAME/VALUE line with no break between rows, so row boundaries are not
	 * visible.
	 */
	public static void writeEvent(Event event){

		Hashtable control  = event.getControl();	
		Iterator itcontrol = control.keySet().iterator();
		System.out.println("-------- CONTROL ---------");
		while(itcontrol.hasNext()){
			String name = (String)itcontrol.next();
			String value = (String)control.get(name);
			System.out.println("NAME: "+name+" VALUE: "+value);
		}
		Hashtable param = event.getParameters();
		Iterator itparam  = param.keySet().iterator();
		System.out.println("-------- PARAMETER ---------");
		while(itparam.hasNext()){
			String name = (String)itparam.next();
			String value = (String)param.get(name);
			System.out.println("NAME: "+name+" VALUE: "+value);
		}	
		
		Hashtable  results =event.getResultsets();
		Iterator itres    = results.keySet().iterator();
		System.out.println("-------- TABLES ---------");			
		while(itres.hasNext()){
			String name = (String)itres.next();
			System.out.println("------TABLENAME: "+name);
			ArrayList arrayList = (ArrayList)results.get(name);
			ListIterator listIterator = arrayList.listIterator();
			while (listIterator.hasNext()) {
			    HashMap hashMap = (HashMap) listIterator.next();
			    Iterator it = hashMap.keySet().iterator();
			    while(it.hasNext())
			    {
			    	String namefield = (String)it.next();
			    	String valuefield = (String)hashMap.get(namefield);
			    	System.out.println("NAME: "+namefield+" VALUE: "+valuefield);
			    }
			}
		}
	}
}
